package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.galviza.ui_component.widget.SmsInputView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.resend_text;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.sms_input;
      SmsInputView smsInput = ViewBindings.findChildViewById(rootView, id);
      if (smsInput == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, submitButton, phoneNumber,
          container, resendText, smsInput, countdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
