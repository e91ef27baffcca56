/*
 * Wraps a single ConstraintLayout as a ViewBinding with no child references; the constructor is
 * the only way to build it, and getRoot returns that layout.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FooterVisitorVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FooterVisitorVipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
