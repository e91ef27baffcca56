package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Holds the pay problem dialog views. The constructor only stores what it is given and inflates
 * nothing.
 */
public final class FragmentPayProblemDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final CircleImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * titleText and messageText are both TextView and adjacent. Swapping them compiles but binds
   * each field to the other view.
   */
  public FragmentPayProblemDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton submitButton, @NonNull CircleImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
