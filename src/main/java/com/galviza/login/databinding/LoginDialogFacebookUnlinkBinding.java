package com.galviza.login.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class LoginDialogFacebookUnlinkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The two buttons are taken as arguments and then dropped. Only the root and divider are kept as
   * fields.
   */
  public LoginDialogFacebookUnlinkBinding(@NonNull FrameLayout rootView,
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
