package com.galviza.gift.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Equipment item with a root FrameLayout, a ConstraintLayout contentLayout, and two
 * CircleImageView fields, avatarImage and frameImage.
 */
public final class GiftItemEquipmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView frameImage;

  /**
   * contentLayout is the second argument though declared after badgeImage. Positional callers must
   * follow this signature.
   */
  public GiftItemEquipmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CircleImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull CircleImageView frameImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.frameImage = frameImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
