/*
 * Binds an already inflated view tree to typed fields. bind looks up seventeen child views by
 * resource id, one after another, and hands them with the root to the constructor, which stores
 * each in a public final field. The class has no inflate method, so callers inflate the layout
 * themselves and pass its root to bind. getRoot returns that root, cast to ConstraintLayout. If an
 * id is absent, bind stops at the first one in lookup order and throws with that id's resource
 * name.
 */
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

public final class DialogSurpriseRechargeWheelBinding implements ViewBinding {
  /**
   * The root given to bind and the value getRoot returns. Every other field is a descendant found
   * under it by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNewTip;

  @NonNull
  public final SvgaView ivRewards;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LotteryWheelView lotteryWheel;

  /**
   * Typed only as View, so any widget at background_view passes bind, and callers must cast to use
   * widget-specific methods.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View buttonClose;

  @NonNull
  public final CommonCountDownView countDownView;

  @NonNull
  public final AppCompatTextView drawButton;

  @NonNull
  public final ConstraintLayout groupRewards;

  @NonNull
  public final ConstraintLayout groupSurpriseDraw;

  @NonNull
  public final AppCompatTextView subTitleRewards;

  @NonNull
  public final SVGAImageView svgaEnter;

  @NonNull
  public final AppCompatTextView titleRewards;

  @NonNull
  public final AppCompatTextView tvDrawTip;

  /**
   * winner1, winner2 and winner3 come from the ids winner1, winner2 and winner3 and are passed in
   * that order. The lookup id is the only thing that keeps them apart.
   */
  @NonNull
  public final GradientColorTextView winner1;

  @NonNull
  public final GradientColorTextView winner2;

  @NonNull
  public final GradientColorTextView winner3;

  /**
   * Arguments bind by position, and their order differs from the field order above. Several share
   * a type: backgroundView and buttonClose, the three GradientColorTextView fields, and the
   * ConstraintLayout trio. A swapped argument among these still compiles and binds the wrong view.
   */
  public DialogSurpriseRechargeWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull View buttonClose,
      @NonNull CommonCountDownView countDownView, @NonNull AppCompatTextView drawButton,
      @NonNull ConstraintLayout groupRewards, @NonNull ConstraintLayout groupSurpriseDraw,
      @NonNull AppCompatImageView ivNewTip, @NonNull SvgaView ivRewards,
      @NonNull AppCompatImageView ivTitle, @NonNull LotteryWheelView lotteryWheel,
      @NonNull AppCompatTextView subTitleRewards, @NonNull SVGAImageView svgaEnter,
      @NonNull AppCompatTextView titleRewards, @NonNull AppCompatTextView tvDrawTip,
      @NonNull GradientColorTextView winner1, @NonNull GradientColorTextView winner2,
      @NonNull GradientColorTextView winner3) {
    // Each field takes the parameter of the same name, so the difference between argument order
    // and field order does not misplace any view inside this constructor.
    this.rootView = rootView;
    this.ivNewTip = ivNewTip;
    this.ivRewards = ivRewards;
    this.ivTitle = ivTitle;
    this.lotteryWheel = lotteryWheel;
    this.backgroundView = backgroundView;
    this.buttonClose = buttonClose;
    this.countDownView = countDownView;
    this.drawButton = drawButton;
    this.groupRewards = groupRewards;
    this.groupSurpriseDraw = groupSurpriseDraw;
    this.subTitleRewards = subTitleRewards;
    this.svgaEnter = svgaEnter;
    this.titleRewards = titleRewards;
    this.tvDrawTip = tvDrawTip;
    this.winner1 = winner1;
    this.winner2 = winner2;
    this.winner3 = winner3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root each time; no view is created or looked up here.
    return rootView;
  }

  /**
   * Runs the lookups in a fixed order. The order only decides which id is reported when several
   * views are missing.
   */
  @NonNull
  public static DialogSurpriseRechargeWheelBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the last attempted id after a break.
    int id;
    // Every failed lookup breaks out of this labelled block and falls through to the throw. The
    // return inside is reached only when all seventeen lookups succeed.
    missingId: {
      id = R.id.iv_new_tip;
      // findChildViewById returns null when no view has this id. Its generic result is cast to the
      // declared type on assignment, so a view of another type fails here with ClassCastException.
      AppCompatImageView ivNewTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTip == null) {
        break missingId;
      }

      id = R.id.iv_rewards;
      SvgaView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lottery_wheel;
      LotteryWheelView lotteryWheel = ViewBindings.findChildViewById(rootView, id);
      if (lotteryWheel == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.button_close;
      View buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CommonCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.draw_button;
      AppCompatTextView drawButton = ViewBindings.findChildViewById(rootView, id);
      if (drawButton == null) {
        break missingId;
      }

      id = R.id.group_rewards;
      ConstraintLayout groupRewards = ViewBindings.findChildViewById(rootView, id);
      if (groupRewards == null) {
        break missingId;
      }

      id = R.id.group_surprise_draw;
      ConstraintLayout groupSurpriseDraw = ViewBindings.findChildViewById(rootView, id);
      if (groupSurpriseDraw == null) {
        break missingId;
      }

      id = R.id.sub_title_rewards;
      AppCompatTextView subTitleRewards = ViewBindings.findChildViewById(rootView, id);
      if (subTitleRewards == null) {
        break missingId;
      }

      id = R.id.svga_enter;
      SVGAImageView svgaEnter = ViewBindings.findChildViewById(rootView, id);
      if (svgaEnter == null) {
        break missingId;
      }

      id = R.id.title_rewards;
      AppCompatTextView titleRewards = ViewBindings.findChildViewById(rootView, id);
      if (titleRewards == null) {
        break missingId;
      }

      id = R.id.tv_draw_tip;
      AppCompatTextView tvDrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawTip == null) {
        break missingId;
      }

      id = R.id.winner1;
      GradientColorTextView winner1 = ViewBindings.findChildViewById(rootView, id);
      if (winner1 == null) {
        break missingId;
      }

      id = R.id.winner2;
      GradientColorTextView winner2 = ViewBindings.findChildViewById(rootView, id);
      if (winner2 == null) {
        break missingId;
      }

      id = R.id.winner3;
      GradientColorTextView winner3 = ViewBindings.findChildViewById(rootView, id);
      if (winner3 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      // Arguments follow constructor order: backgroundView is second and ivNewTip eighth.
      return new DialogSurpriseRechargeWheelBinding((ConstraintLayout) rootView, backgroundView,
          buttonClose, countDownView, drawButton, groupRewards, groupSurpriseDraw, ivNewTip,
          ivRewards, ivTitle, lotteryWheel, subTitleRewards, svgaEnter, titleRewards, tvDrawTip,
          winner1, winner2, winner3);
    }
    // Example: if only tv_draw_tip is absent, the block breaks with id still set to
    // R.id.tv_draw_tip, and getResourceName returns its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing null was dereferenced, so callers that catch
    // by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
