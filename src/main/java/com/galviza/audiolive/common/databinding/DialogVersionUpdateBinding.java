package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

/**
 * Binding with a ProgressButton btnUpdate, three TextViews and a divider under a ConstraintLayout
 * root.
 */
public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton btnUpdate;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View divider;

  /**
   * btnCancel, tvContent and tvTitle are all TextView, so keep this argument order or the text
   * goes to the wrong fields.
   */
  public DialogVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton btnUpdate, @NonNull TextView btnCancel,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.btnCancel = btnCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
