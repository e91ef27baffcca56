package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.CommonCountDownView;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.common.widget.lottery.wheel.LotteryWheelView;

/**
 * Holds direct references to the views of one inflated wheel dialog layout, so callers reach them
 * without lookups by id. Every field is final and set once in the constructor.
 */
public final class DialogSurpriseRechargeWheelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final AppCompatImageView wheelIcon;

  @NonNull
  public final LotteryWheelView wheelView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final CommonCountDownView countDownView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout wheelContainer;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final GradientColorTextView bonusText;

  @NonNull
  public final GradientColorTextView rewardText;

  @NonNull
  public final GradientColorTextView priceText;

  /**
   * Arguments bind by position, and their order differs from the field order above. Several share
   * a type: backgroundView and overlayView, the three GradientColorTextView fields, and the
   * ConstraintLayout trio. A swapped argument among these still compiles and binds the wrong view.
   */
  public DialogSurpriseRechargeWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull View overlayView,
      @NonNull CommonCountDownView countDownView, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout wheelContainer,
      @NonNull AppCompatImageView closeImage, @NonNull SvgaView svgaView,
      @NonNull AppCompatImageView wheelIcon, @NonNull LotteryWheelView wheelView,
      @NonNull AppCompatTextView amountText, @NonNull SVGAImageView svgaImage,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
      @NonNull GradientColorTextView bonusText, @NonNull GradientColorTextView rewardText,
      @NonNull GradientColorTextView priceText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.svgaView = svgaView;
    this.wheelIcon = wheelIcon;
    this.wheelView = wheelView;
    this.backgroundView = backgroundView;
    this.overlayView = overlayView;
    this.countDownView = countDownView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.wheelContainer = wheelContainer;
    this.amountText = amountText;
    this.svgaImage = svgaImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.bonusText = bonusText;
    this.rewardText = rewardText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
