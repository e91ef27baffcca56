package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Here svgaAnimation is the svgaplayer library's SVGAImageView, not the SvgaView used by the other
 * gift bindings.
 */
public final class LayoutGiftWallGalleryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final SVGAImageView svgaAnimation;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatImageView leftBadgeImage;

  @NonNull
  public final AppCompatImageView rightBadgeImage;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * The four AppCompatImageView parameters (backgroundImage, topImage, leftBadgeImage,
   * rightBadgeImage) are matched by position only.
   */
  public LayoutGiftWallGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull SVGAImageView svgaAnimation,
      @NonNull AppCompatImageView topImage, @NonNull AppCompatImageView leftBadgeImage,
      @NonNull AppCompatImageView rightBadgeImage, @NonNull LinearLayoutCompat tagLayout,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.svgaAnimation = svgaAnimation;
    this.topImage = topImage;
    this.leftBadgeImage = leftBadgeImage;
    this.rightBadgeImage = rightBadgeImage;
    this.tagLayout = tagLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
