package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;

/**
 * Mirrors TrtcvoiceroomItemSeatLayoutMainBinding field for field, so changes to one usually need
 * the same change here.
 */
public final class TrtcvoiceroomItemSeatLayoutMainSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final LayoutSeatScoreBinding containerSeatScore;

  @NonNull
  public final SVGAImageView huDongEmoji;

  @NonNull
  public final EffectsHeaderView imgHead;

  @NonNull
  public final AppCompatImageView ivAvatarCircle;

  @NonNull
  public final ImageView ivChair;

  @NonNull
  public final AppCompatImageView ivMicStatus;

  @NonNull
  public final SvgaView ivTalkBorder;

  @NonNull
  public final SvgaView svgaImage;

  @NonNull
  public final LightTextViewV2 tvName;

  /**
   * Positional arguments: ivTalkBorder and svgaImage share SvgaView, and ivAvatarCircle and
   * ivMicStatus share AppCompatImageView, so a swap is not caught by the compiler.
   */
  public TrtcvoiceroomItemSeatLayoutMainSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull LayoutSeatScoreBinding containerSeatScore,
      @NonNull SVGAImageView huDongEmoji, @NonNull EffectsHeaderView imgHead,
      @NonNull AppCompatImageView ivAvatarCircle, @NonNull ImageView ivChair,
      @NonNull AppCompatImageView ivMicStatus, @NonNull SvgaView ivTalkBorder,
      @NonNull SvgaView svgaImage, @NonNull LightTextViewV2 tvName) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.containerSeatScore = containerSeatScore;
    this.huDongEmoji = huDongEmoji;
    this.imgHead = imgHead;
    this.ivAvatarCircle = ivAvatarCircle;
    this.ivChair = ivChair;
    this.ivMicStatus = ivMicStatus;
    this.ivTalkBorder = ivTalkBorder;
    this.svgaImage = svgaImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
