package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ait.MentionEditText;

/**
 * Views of the text input dialog under a RelativeLayout root. inputEdit is a MentionEditText, not
 * a plain EditText.
 */
public final class TrtcvoiceroomDialogInputTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MentionEditText inputEdit;

  @NonNull
  public final AppCompatImageView sendIcon;

  @NonNull
  public final TextView sendText;

  /**
   * sendIcon and sendText are separate fields, and both must be non-null at construction.
   */
  public TrtcvoiceroomDialogInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull MentionEditText inputEdit,
      @NonNull AppCompatImageView sendIcon, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.inputEdit = inputEdit;
    this.sendIcon = sendIcon;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
