/*
 * Performs the same lookups as TrtcvoiceroomItemSeatLayoutMainBinding, with the same ids in the
 * same order. bind returns a binding of this type built from them, or throws a
 * NullPointerException naming the first absent id. The nested seat score binding is again made by
 * LayoutSeatScoreBinding.bind, and the constructor receives the views in lookup order.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class TrtcvoiceroomItemSeatLayoutMainSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LayoutSeatScoreBinding seatScore;

  /**
   * Taken from svga_emoji; svgaImage, also an SvgaView, is taken from svga_image.
   */
  @NonNull
  public final SvgaView svgaEmoji;

  @NonNull
  public final EffectsHeaderView headImage;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final ImageView imageView;

  /**
   * From mic_status; badgeIcon shares this type and comes from badge_icon.
   */
  @NonNull
  public final AppCompatImageView micStatus;

  @NonNull
  public final SvgaView talkBorder;

  @NonNull
  public final SvgaView svgaImage;

  @NonNull
  public final LightTextViewV2 nameText;

  /**
   * Positional arguments: talkBorder and svgaImage share SvgaView, and badgeIcon and
   * micStatus share AppCompatImageView, so a swap is not caught by the compiler.
   */
  public TrtcvoiceroomItemSeatLayoutMainSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LayoutSeatScoreBinding seatScore,
      @NonNull SvgaView svgaEmoji, @NonNull EffectsHeaderView headImage,
      @NonNull AppCompatImageView badgeIcon, @NonNull ImageView imageView,
      @NonNull AppCompatImageView micStatus, @NonNull SvgaView talkBorder,
      @NonNull SvgaView svgaImage, @NonNull LightTextViewV2 nameText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.seatScore = seatScore;
    this.svgaEmoji = svgaEmoji;
    this.headImage = headImage;
    this.badgeIcon = badgeIcon;
    this.imageView = imageView;
    this.micStatus = micStatus;
    this.talkBorder = talkBorder;
    this.svgaImage = svgaImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcvoiceroomItemSeatLayoutMainSmallBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being searched for, and a null result breaks to the
    // tail, which reports that id. With frame_layout, seat_score, svga_emoji and head_image
    // present but badge_icon missing, the message names badge_icon, and nothing after it is
    // checked.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.seat_score;
      View seatScore = ViewBindings.findChildViewById(rootView, id);
      if (seatScore == null) {
        break missingId;
      }
      // The seat_score view is passed to LayoutSeatScoreBinding.bind before svga_emoji is looked
      // up, so that call runs first; its local name differs from the id it wraps.
      LayoutSeatScoreBinding binding_containerSeatScore = LayoutSeatScoreBinding.bind(seatScore);

      id = R.id.svga_emoji;
      SvgaView svgaEmoji = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmoji == null) {
        break missingId;
      }

      id = R.id.head_image;
      EffectsHeaderView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mic_status;
      AppCompatImageView micStatus = ViewBindings.findChildViewById(rootView, id);
      if (micStatus == null) {
        break missingId;
      }

      id = R.id.talk_border;
      SvgaView talkBorder = ViewBindings.findChildViewById(rootView, id);
      if (talkBorder == null) {
        break missingId;
      }

      id = R.id.svga_image;
      SvgaView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      LightTextViewV2 nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new TrtcvoiceroomItemSeatLayoutMainSmallBinding((ConstraintLayout) rootView,
          frameLayout, binding_containerSeatScore, svgaEmoji, headImage, badgeIcon,
          imageView, micStatus, talkBorder, svgaImage, nameText);
    }
    // The message uses the package:type/entry form from getResourceName for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
