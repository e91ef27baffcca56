package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * vipGroup is a ConstraintLayout Group. Changing its visibility also changes the visibility of
 * every view it references, so setting one of those views alone can be overridden.
 */
public final class GiftItemVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MarqueeTextView nameText;

  @NonNull
  public final Group vipGroup;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final CircleImageView ringAvatarImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final SvgaView svgaAnimation;

  /**
   * Two CircleImageView parameters (avatarImage, ringAvatarImage) and four ImageView parameters
   * are distinguished only by position, so calls must keep this exact order.
   */
  public GiftItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull MarqueeTextView nameText,
      @NonNull Group vipGroup, @NonNull ImageView frameImage, @NonNull ImageView badgeImage,
      @NonNull CircleImageView avatarImage, @NonNull ImageView crownImage,
      @NonNull CircleImageView ringAvatarImage, @NonNull ImageView levelImage,
      @NonNull MarqueeTextView titleText, @NonNull SvgaView svgaAnimation) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.vipGroup = vipGroup;
    this.frameImage = frameImage;
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.crownImage = crownImage;
    this.ringAvatarImage = ringAvatarImage;
    this.levelImage = levelImage;
    this.titleText = titleText;
    this.svgaAnimation = svgaAnimation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
