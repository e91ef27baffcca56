package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds a ConstraintLayout root and one FlexboxLayout. Views placed inside the flex layout are not
 * bound here.
 */
public final class LayoutTaskToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  public LayoutTaskToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexLayout) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
