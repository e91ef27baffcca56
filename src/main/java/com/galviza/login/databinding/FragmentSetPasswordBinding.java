package com.galviza.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.PasswordEditText;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Binding for the set-password screen. There is no inflate method, so callers supply views they
 * have already found. Per the annotations, none of them may be null.
 */
public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView hint;
  @NonNull
  public final PasswordEditText passwordInput;

  /**
   * The arguments are stored exactly as given, with no lookup or null check.
   */
  public FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton submitButton, @NonNull TextView title, @NonNull TextView hint,
      @NonNull PasswordEditText passwordInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.title = title;
    this.hint = hint;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
