package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.func.lantaren.ui.room.c2c.C2cProgressView;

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
}
