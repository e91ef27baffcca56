package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.SmsInputView;

public final class FragmentPasswordCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * codeInput is typed as SmsInputView rather than an EditText, so only that widget's members are
   * reachable through the field.
   */
  @NonNull
  public final SmsInputView codeInput;

  @NonNull
  public final TextView hintText;

  public FragmentPasswordCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull SmsInputView codeInput,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.codeInput = codeInput;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
