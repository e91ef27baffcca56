package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class FragmentValriLorEnterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView enterIcon;

  /**
   * The parameters run enterIcon, rootView, avatarImage, which differs from the field order. Call
   * sites must follow this order, though a mix-up of the first two fails to compile since their
   * types differ.
   */
  public FragmentValriLorEnterBinding(@NonNull AppCompatImageView enterIcon,
      @NonNull ConstraintLayout rootView, @NonNull CircleImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.enterIcon = enterIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
