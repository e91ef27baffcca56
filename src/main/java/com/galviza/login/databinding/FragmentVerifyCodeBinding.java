package com.galviza.login.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;
import com.galviza.ui_component.widget.SmsInputView;

/**
 * Binding for the verify-code screen. The caller passes in all seven views and they are stored
 * unchanged.
 */
public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final SmsInputView smsInput;

  @NonNull
  public final TextView countdownText;

  /**
   * Three of these parameters are TextViews. Swapping phoneNumber, resendText and countdownText
   * still compiles, but binds the wrong view to each field.
   */
  public FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton submitButton, @NonNull TextView phoneNumber,
      @NonNull FrameLayout container, @NonNull TextView resendText,
      @NonNull SmsInputView smsInput, @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.phoneNumber = phoneNumber;
    this.container = container;
    this.resendText = resendText;
    this.smsInput = smsInput;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
