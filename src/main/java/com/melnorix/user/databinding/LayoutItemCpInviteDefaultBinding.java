package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Default CP invite item: backgroundImage and foregroundImage under a ConstraintLayout root. Both
 * are required non-null by the constructor contract.
 */
public final class LayoutItemCpInviteDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView foregroundImage;

  public LayoutItemCpInviteDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView foregroundImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.foregroundImage = foregroundImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
