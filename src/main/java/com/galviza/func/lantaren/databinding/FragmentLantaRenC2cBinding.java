package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.func.lantaren.ui.room.c2c.C2cProgressView;
import com.soldaren.melnorix.R;

/**
 * Holds thirty view references, all final and set once. Many share a type, so correct wiring rests
 * on argument order alone.
 */
public final class FragmentLantaRenC2cBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final AppCompatImageView imageCenter;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final AppCompatImageView imageBadge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final C2cProgressView progressView;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final EffectsHeaderView headerLeft;

  @NonNull
  public final EffectsHeaderView headerRight;

  @NonNull
  public final AppCompatImageView imageEffect1;

  @NonNull
  public final AppCompatImageView imageEffect2;

  @NonNull
  public final AppCompatImageView imageEffect3;

  @NonNull
  public final SvgaView svgaLeft;

  @NonNull
  public final SvgaView svgaRight;

  @NonNull
  public final FrameLayout frameExtra;

  /**
   * This is a second ConstraintLayout besides the root; getRoot returns rootView, never this one.
   */
  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final SvgaView svgaEffectLeft;

  @NonNull
  public final SvgaView svgaEffectRight;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  /**
   * Unlike textLeft and textRight, this is an AppCompatTextView, so a plain TextView argument will
   * not compile.
   */
  @NonNull
  public final AppCompatTextView textAction;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Arguments pair with fields by position: top before bottom, left before right, effects 1 to 3,
   * dividers 1 to 3. Swapping same-typed neighbours still compiles but binds mirrored or misplaced
   * views.
   */
  public FragmentLantaRenC2cBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull AppCompatImageView imageCenter, @NonNull LinearLayout layoutBottom,
      @NonNull AppCompatImageView imageBadge, @NonNull TextView titleText,
      @NonNull C2cProgressView progressView, @NonNull FrameLayout frameOverlay,
      @NonNull EffectsHeaderView headerLeft, @NonNull EffectsHeaderView headerRight,
      @NonNull AppCompatImageView imageEffect1, @NonNull AppCompatImageView imageEffect2,
      @NonNull AppCompatImageView imageEffect3, @NonNull SvgaView svgaLeft,
      @NonNull SvgaView svgaRight, @NonNull FrameLayout frameExtra,
      @NonNull ConstraintLayout layoutInfo, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull SvgaView svgaEffectLeft,
      @NonNull SvgaView svgaEffectRight, @NonNull TextView textLeft, @NonNull TextView textRight,
      @NonNull AppCompatTextView textAction, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3) {
    this.rootView = rootView;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageCenter = imageCenter;
    this.layoutBottom = layoutBottom;
    this.imageBadge = imageBadge;
    this.titleText = titleText;
    this.progressView = progressView;
    this.frameOverlay = frameOverlay;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.imageEffect1 = imageEffect1;
    this.imageEffect2 = imageEffect2;
    this.imageEffect3 = imageEffect3;
    this.svgaLeft = svgaLeft;
    this.svgaRight = svgaRight;
    this.frameExtra = frameExtra;
    this.layoutInfo = layoutInfo;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.svgaEffectLeft = svgaEffectLeft;
    this.svgaEffectRight = svgaEffectRight;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.textAction = textAction;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given as rootView.
    return rootView;
  }

  @NonNull
  public static FragmentLantaRenC2cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLantaRenC2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lanta_ren_c2c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLantaRenC2cBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_top;
      FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.image_left;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_center;
      AppCompatImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageCenter == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.image_badge;
      AppCompatImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      C2cProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.frame_overlay;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.header_left;
      EffectsHeaderView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_right;
      EffectsHeaderView headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.image_effect1;
      AppCompatImageView imageEffect1 = ViewBindings.findChildViewById(rootView, id);
      if (imageEffect1 == null) {
        break missingId;
      }

      id = R.id.image_effect2;
      AppCompatImageView imageEffect2 = ViewBindings.findChildViewById(rootView, id);
      if (imageEffect2 == null) {
        break missingId;
      }

      id = R.id.image_effect3;
      AppCompatImageView imageEffect3 = ViewBindings.findChildViewById(rootView, id);
      if (imageEffect3 == null) {
        break missingId;
      }

      id = R.id.svga_left;
      SvgaView svgaLeft = ViewBindings.findChildViewById(rootView, id);
      if (svgaLeft == null) {
        break missingId;
      }

      id = R.id.svga_right;
      SvgaView svgaRight = ViewBindings.findChildViewById(rootView, id);
      if (svgaRight == null) {
        break missingId;
      }

      id = R.id.frame_extra;
      FrameLayout frameExtra = ViewBindings.findChildViewById(rootView, id);
      if (frameExtra == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.svga_effect_left;
      SvgaView svgaEffectLeft = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffectLeft == null) {
        break missingId;
      }

      id = R.id.svga_effect_right;
      SvgaView svgaEffectRight = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffectRight == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_action;
      AppCompatTextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      return new FragmentLantaRenC2cBinding((ConstraintLayout) rootView, frameTop, frameBottom,
          imageLeft, imageRight, imageCenter, layoutBottom, imageBadge, titleText, progressView,
          frameOverlay, headerLeft, headerRight, imageEffect1, imageEffect2, imageEffect3, svgaLeft,
          svgaRight, frameExtra, layoutInfo, layoutLeft, layoutRight, svgaEffectLeft,
          svgaEffectRight, textLeft, textRight, textAction, divider1, divider2, divider3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
