package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;

/**
 * Unlike the boss seat, this binding keeps avatarContainer, ivMicStatus and both emoji views, and
 * has no chair.
 */
public final class TrtcvoiceroomItemPkSeatLayoutMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final LayoutPkSeatScoreBinding containerSeatScore;

  @NonNull
  public final SVGAImageView huDongEmoji;

  @NonNull
  public final EffectsHeaderView imgHead;

  @NonNull
  public final AppCompatImageView ivAvatarCircle;

  @NonNull
  public final AppCompatImageView ivMicStatus;

  @NonNull
  public final SvgaView ivTalkBorder;

  @NonNull
  public final SvgaView svgaEmoji;

  @NonNull
  public final LightTextViewV2 tvName;

  /**
   * Arguments are assigned by position. ivAvatarCircle and ivMicStatus are both
   * AppCompatImageView, and ivTalkBorder and svgaEmoji are both SvgaView, so a swapped pair
   * compiles and binds the wrong view.
   */
  public TrtcvoiceroomItemPkSeatLayoutMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer,
      @NonNull LayoutPkSeatScoreBinding containerSeatScore, @NonNull SVGAImageView huDongEmoji,
      @NonNull EffectsHeaderView imgHead, @NonNull AppCompatImageView ivAvatarCircle,
      @NonNull AppCompatImageView ivMicStatus, @NonNull SvgaView ivTalkBorder,
      @NonNull SvgaView svgaEmoji, @NonNull LightTextViewV2 tvName) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.containerSeatScore = containerSeatScore;
    this.huDongEmoji = huDongEmoji;
    this.imgHead = imgHead;
    this.ivAvatarCircle = ivAvatarCircle;
    this.ivMicStatus = ivMicStatus;
    this.ivTalkBorder = ivTalkBorder;
    this.svgaEmoji = svgaEmoji;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up ten ids in a fixed order and returns only if all are present. Otherwise it throws
   * NullPointerException with the full resource name of the first missing one.
   */
  @NonNull
  public static TrtcvoiceroomItemPkSeatLayoutMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // Checked before hu_dong_emoji, so a layout lacking both reports container_seat_score.
      id = R.id.container_seat_score;
      View containerSeatScore = ViewBindings.findChildViewById(rootView, id);
      if (containerSeatScore == null) {
        break missingId;
      }
      // The included score layout reports its own missing child.
      TextView tvScore = ViewBindings.findChildViewById(containerSeatScore, R.id.tv_score);
      // This throw happens before hu_dong_emoji and the later ids are examined. A layout missing
      // tv_score and tv_name reports only tv_score.
      if (tvScore == null) {
        String missingScoreId = containerSeatScore.getResources().getResourceName(R.id.tv_score);
        throw new NullPointerException("Missing required view with ID: ".concat(missingScoreId));
      }
      // The included root must be a FrameLayout, or the cast throws ClassCastException.
      LayoutPkSeatScoreBinding binding_containerSeatScore =
          new LayoutPkSeatScoreBinding((FrameLayout) containerSeatScore, tvScore);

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

      id = R.id.svga_emoji;
      SvgaView svgaEmoji = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmoji == null) {
        break missingId;
      }

      id = R.id.tv_name;
      LightTextViewV2 tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after every child was found.
      return new TrtcvoiceroomItemPkSeatLayoutMainBinding((ConstraintLayout) rootView,
          avatarContainer, binding_containerSeatScore, huDongEmoji, imgHead, ivAvatarCircle,
          ivMicStatus, ivTalkBorder, svgaEmoji, tvName);
    }
    // getResourceName returns the package:type/entry form, so the message carries the full
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
