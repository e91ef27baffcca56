package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * There are two ConstraintLayouts: rootView is what getRoot returns, and contentLayout is a child
 * kept separately.
 */
public final class LayoutItemTitledGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * dividerView is a plain View. titleText, subtitleText and priceText are all AppCompatTextView,
   * so the argument order must match the fields.
   */
  public LayoutItemTitledGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull AppCompatImageView giftImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView badgeImage,
      @NonNull ShapeableImageView coverImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.giftImage = giftImage;
    this.contentLayout = contentLayout;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
