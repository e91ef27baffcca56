package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Binding for a name row that has an avatar between leftIcon and rightIcon, plus a badge.
 */
public final class ItemGiftNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView badgeImage;

  /**
   * leftIcon, rightIcon and badgeImage are all ImageView, so swapping them is not caught at
   * compile time.
   */
  public ItemGiftNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull CircleImageView avatarImage, @NonNull ImageView rightIcon,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.avatarImage = avatarImage;
    this.rightIcon = rightIcon;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
