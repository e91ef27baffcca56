package com.galviza.gift.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * Holds one gift cell's views. Each view is passed in already resolved and nothing here looks
 * views up, so every argument must be a non-null view from the same inflated tree.
 */
public final class GiftItemGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final FrameLayout flameContainer;

  @NonNull
  public final MarqueeTextView giftName;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final NumTextView numberText;

  @NonNull
  public final SvgaView svgaAnimation;

  @NonNull
  public final MarqueeTextView senderName;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Arguments are stored in the order given. Two MarqueeTextView and two ConstraintLayout
   * parameters share a type, so swapping them still compiles but binds the wrong view.
   */
  public GiftItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView giftImage,
      @NonNull FrameLayout flameContainer, @NonNull MarqueeTextView giftName,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout contentLayout,
      @NonNull CircleImageView avatarImage, @NonNull LinearLayout tagLayout,
      @NonNull NumTextView numberText, @NonNull SvgaView svgaAnimation,
      @NonNull MarqueeTextView senderName, @NonNull TextView priceText,
      @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.flameContainer = flameContainer;
    this.giftName = giftName;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.tagLayout = tagLayout;
    this.numberText = numberText;
    this.svgaAnimation = svgaAnimation;
    this.senderName = senderName;
    this.priceText = priceText;
    this.countText = countText;
  }

  /**
   * Returns the outer ConstraintLayout, not contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
