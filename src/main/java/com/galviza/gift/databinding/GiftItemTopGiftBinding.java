package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * Like GiftItemTopGameBinding, but it has an SvgaView and no badgeImage, so the two constructors
 * are not interchangeable even though most parameters match.
 */
public final class GiftItemTopGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final NumTextView numberText;

  @NonNull
  public final SvgaView svgaAnimation;

  @NonNull
  public final MarqueeTextView nameText;

  /**
   * coverImage and rankImage share ImageView, and titleText and nameText share MarqueeTextView, so
   * a swap between them still compiles.
   */
  public GiftItemTopGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull MarqueeTextView titleText, @NonNull ImageView rankImage,
      @NonNull CircleImageView avatarImage, @NonNull LinearLayout tagLayout,
      @NonNull NumTextView numberText, @NonNull SvgaView svgaAnimation,
      @NonNull MarqueeTextView nameText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.rankImage = rankImage;
    this.avatarImage = avatarImage;
    this.tagLayout = tagLayout;
    this.numberText = numberText;
    this.svgaAnimation = svgaAnimation;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
