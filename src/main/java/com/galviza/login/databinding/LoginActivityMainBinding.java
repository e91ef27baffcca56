package com.galviza.login.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root FrameLayout. No child views are bound.
 */
public final class LoginActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LoginActivityMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
