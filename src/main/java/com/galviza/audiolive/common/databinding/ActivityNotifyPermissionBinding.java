package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

/**
 * Holds the root FrameLayout, a ProgressButton and two TextViews; every field is final, so the
 * binding is fixed once built.
 */
public final class ActivityNotifyPermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressButton btnAction;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public ActivityNotifyPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton btnAction, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
