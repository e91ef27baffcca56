/*
 * Binds a PK seat item. bind looks up ten required child ids in a fixed order and wraps the score
 * container and its score_tv in a LayoutPkSeatScoreBinding. It returns the root, eight child views
 * and that nested score binding. The first missing id, read from the shared id variable, is named
 * in a thrown NullPointerException. Several fields take their views from ids with different names,
 * so the id assignments in bind, not the field names, tell which view a field holds.
 */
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
 * Unlike the boss seat, this binding keeps seatMainBg, seatFrameIv and both emoji views, and
 * has no chair.
 */
public final class TrtcvoiceroomItemPkSeatLayoutMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the avatar_container id.
   */
  @NonNull
  public final FrameLayout seatMainBg;

  @NonNull
  public final LayoutPkSeatScoreBinding scoreLayout;

  @NonNull
  public final SVGAImageView huDongEmoji;

  /**
   * Filled from img_head.
   */
  @NonNull
  public final EffectsHeaderView seatHeader;

  /**
   * Filled from iv_mic_status.
   */
  @NonNull
  public final AppCompatImageView seatCharmIv;

  /**
   * Filled from iv_avatar_circle.
   */
  @NonNull
  public final AppCompatImageView seatFrameIv;

  /**
   * Filled from iv_talk_border.
   */
  @NonNull
  public final SvgaView seatTalkingIv;

  /**
   * Filled from svga_emoji; huDongEmoji, an SVGAImageView rather than an SvgaView, comes from
   * hu_dong_emoji.
   */
  @NonNull
  public final SvgaView seatEmojiIv;

  /**
   * Filled from tv_name.
   */
  @NonNull
  public final LightTextViewV2 seatNameTv;

  /**
   * Arguments are assigned by position. seatCharmIv and seatFrameIv are both
   * AppCompatImageView, and seatTalkingIv and seatEmojiIv are both SvgaView, so a swapped pair
   * compiles and binds the wrong view.
   */
  public TrtcvoiceroomItemPkSeatLayoutMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout seatMainBg,
      @NonNull LayoutPkSeatScoreBinding scoreLayout, @NonNull SVGAImageView huDongEmoji,
      @NonNull EffectsHeaderView seatHeader, @NonNull AppCompatImageView seatCharmIv,
      @NonNull AppCompatImageView seatFrameIv, @NonNull SvgaView seatTalkingIv,
      @NonNull SvgaView seatEmojiIv, @NonNull LightTextViewV2 seatNameTv) {
    this.rootView = rootView;
    this.seatMainBg = seatMainBg;
    this.scoreLayout = scoreLayout;
    this.huDongEmoji = huDongEmoji;
    this.seatHeader = seatHeader;
    this.seatCharmIv = seatCharmIv;
    this.seatFrameIv = seatFrameIv;
    this.seatTalkingIv = seatTalkingIv;
    this.seatEmojiIv = seatEmojiIv;
    this.seatNameTv = seatNameTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcvoiceroomItemPkSeatLayoutMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so when a lookup returns null the break leaves the block with id
    // naming that step, and the lines after the block build the message from it. A root holding
    // everything up to iv_mic_status but lacking iv_talk_border throws with iv_talk_border in the
    // message.
    missingId: {
      id = R.id.avatar_container;
      FrameLayout seatMainBg = ViewBindings.findChildViewById(rootView, id);
      if (seatMainBg == null) {
        break missingId;
      }

      id = R.id.container_seat_score;
      View scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }
      // The included score layout reports its own missing child.
      TextView tvScore = ViewBindings.findChildViewById(scoreLayout, R.id.score_tv);
      // This throw happens before hu_dong_emoji and the later ids are examined. A layout missing
      // score_tv and tv_name reports only score_tv.
      if (tvScore == null) {
        String missingScoreId = scoreLayout.getResources().getResourceName(R.id.score_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(missingScoreId));
      }
      // The container_seat_score view is cast to FrameLayout here, so a view of another type
      // causes a ClassCastException.
      LayoutPkSeatScoreBinding binding_scoreLayout =
          new LayoutPkSeatScoreBinding((FrameLayout) scoreLayout, tvScore);

      id = R.id.hu_dong_emoji;
      SVGAImageView huDongEmoji = ViewBindings.findChildViewById(rootView, id);
      if (huDongEmoji == null) {
        break missingId;
      }

      id = R.id.img_head;
      EffectsHeaderView seatHeader = ViewBindings.findChildViewById(rootView, id);
      if (seatHeader == null) {
        break missingId;
      }

      id = R.id.iv_avatar_circle;
      // iv_avatar_circle is looked up before iv_mic_status, the reverse of the constructor's
      // seatCharmIv, seatFrameIv order; the return call below passes them back in constructor
      // order by name.
      AppCompatImageView seatFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (seatFrameIv == null) {
        break missingId;
      }

      id = R.id.iv_mic_status;
      AppCompatImageView seatCharmIv = ViewBindings.findChildViewById(rootView, id);
      if (seatCharmIv == null) {
        break missingId;
      }

      id = R.id.iv_talk_border;
      SvgaView seatTalkingIv = ViewBindings.findChildViewById(rootView, id);
      if (seatTalkingIv == null) {
        break missingId;
      }

      id = R.id.svga_emoji;
      SvgaView seatEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (seatEmojiIv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      LightTextViewV2 seatNameTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new TrtcvoiceroomItemPkSeatLayoutMainBinding((ConstraintLayout) rootView,
          seatMainBg, binding_scoreLayout, huDongEmoji, seatHeader, seatCharmIv,
          seatFrameIv, seatTalkingIv, seatEmojiIv, seatNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
