package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Same fields and constructor order as TrtcvoiceroomItemSeatLayoutMainSmallBinding. Both take a
 * LayoutSeatScoreBinding rather than the PK score binding.
 */
public final class TrtcvoiceroomItemSeatLayoutMainBinding implements ViewBinding {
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
   * Arguments are assigned by position. ivTalkBorder and svgaImage are both SvgaView, and
   * ivAvatarCircle and ivMicStatus are both AppCompatImageView, so swapping either pair compiles
   * silently.
   */
  public TrtcvoiceroomItemSeatLayoutMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer,
      @NonNull LayoutSeatScoreBinding containerSeatScore, @NonNull SVGAImageView huDongEmoji,
      @NonNull EffectsHeaderView imgHead, @NonNull AppCompatImageView ivAvatarCircle,
      @NonNull ImageView ivChair, @NonNull AppCompatImageView ivMicStatus,
      @NonNull SvgaView ivTalkBorder, @NonNull SvgaView svgaImage,
      @NonNull LightTextViewV2 tvName) {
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

  @NonNull
  public static TrtcvoiceroomItemSeatLayoutMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.container_seat_score;
      View containerSeatScore = ViewBindings.findChildViewById(rootView, id);
      if (containerSeatScore == null) {
        break missingId;
      }
      LayoutSeatScoreBinding binding_containerSeatScore = LayoutSeatScoreBinding.bind(containerSeatScore);

      id = R.id.hu_dong_emoji;
      SVGAImageView huDongEmoji = ViewBindings.findChildViewById(rootView, id);
      if (huDongEmoji == null) {
        break missingId;
      }

      id = R.id.img_head;
      EffectsHeaderView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_avatar_circle;
      AppCompatImageView ivAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCircle == null) {
        break missingId;
      }

      id = R.id.iv_chair;
      ImageView ivChair = ViewBindings.findChildViewById(rootView, id);
      if (ivChair == null) {
        break missingId;
      }

      id = R.id.iv_mic_status;
      AppCompatImageView ivMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMicStatus == null) {
        break missingId;
      }

      id = R.id.iv_talk_border;
      SvgaView ivTalkBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkBorder == null) {
        break missingId;
      }

      id = R.id.svga_image;
      SvgaView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      LightTextViewV2 tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new TrtcvoiceroomItemSeatLayoutMainBinding((ConstraintLayout) rootView,
          avatarContainer, binding_containerSeatScore, huDongEmoji, imgHead, ivAvatarCircle,
          ivChair, ivMicStatus, ivTalkBorder, svgaImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
