package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.CommonCountDownView;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.common.widget.lottery.wheel.LotteryWheelView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static DialogSurpriseRechargeWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.wheel_icon;
      AppCompatImageView wheelIcon = ViewBindings.findChildViewById(rootView, id);
      if (wheelIcon == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      LotteryWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CommonCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.wheel_container;
      ConstraintLayout wheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (wheelContainer == null) {
        break missingId;
      }

      id = R.id.amount_text;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.svga_image;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.primary_text;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.bonus_text;
      GradientColorTextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.reward_text;
      GradientColorTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.price_text;
      GradientColorTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new DialogSurpriseRechargeWheelBinding((ConstraintLayout) rootView, backgroundView,
          overlayView, countDownView, titleText, contentLayout, wheelContainer, closeImage,
          svgaView, wheelIcon, wheelView, amountText, svgaImage, primaryText, secondaryText,
          bonusText, rewardText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
