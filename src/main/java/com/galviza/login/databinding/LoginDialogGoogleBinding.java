package com.galviza.login.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class LoginDialogGoogleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * negativeButton and positiveButton are not stored. This binding exposes only the root and
   * divider.
   */
  public LoginDialogGoogleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView negativeButton,
      @NonNull ProgressButton positiveButton,
      @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
