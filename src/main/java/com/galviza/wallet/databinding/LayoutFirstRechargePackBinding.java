/*
 * Wraps an already built first-recharge pack view: bind takes its root, finds nine children by id
 * and casts the root to ConstraintLayout. Only bind is offered, so the caller must create the view
 * tree beforehand. The children are a ShapeableImageView, two AppCompatImageViews, a
 * LinearLayoutCompat, four AppCompatTextViews and one GradientColorTextView. If any of the nine is
 * absent, bind throws instead of returning a partial binding.
 */
package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.GradientColorTextView;

/**
 * Most text fields share AppCompatTextView, and both tag images share AppCompatImageView, so type
 * checks cannot catch a mix-up between fields of the same kind.
 */
public final class LayoutFirstRechargePackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final AppCompatImageView ivTagBg;

  @NonNull
  public final LinearLayoutCompat llCard;

  @NonNull
  public final AppCompatImageView packTag;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvOriginValue;

  @NonNull
  public final AppCompatTextView tvPackageName;

  /**
   * tvRechargeValue is the only field typed GradientColorTextView, so the view with
   * tv_recharge_value must be that class or a subclass.
   */
  @NonNull
  public final GradientColorTextView tvRechargeValue;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Takes ten views in field order. ivTagBg and packTag, and tvDiscount, tvOriginValue,
   * tvPackageName and tvValue, can be swapped without any compile error.
   */
  public LayoutFirstRechargePackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull AppCompatImageView ivTagBg,
      @NonNull LinearLayoutCompat llCard, @NonNull AppCompatImageView packTag,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvOriginValue,
      @NonNull AppCompatTextView tvPackageName, @NonNull GradientColorTextView tvRechargeValue,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivTagBg = ivTagBg;
    this.llCard = llCard;
    this.packTag = packTag;
    this.tvDiscount = tvDiscount;
    this.tvOriginValue = tvOriginValue;
    this.tvPackageName = tvPackageName;
    this.tvRechargeValue = tvRechargeValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstRechargePackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and kept on failure, so the message names the first absent view
    // in this sequence. For example, with pack_tag and tv_value both missing, pack_tag is
    // reported.
    missingId: {
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The ivTagBg field is found through R.id.iv_icon, not through an id matching its field
      // name.
      id = R.id.iv_icon;
      AppCompatImageView ivTagBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTagBg == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayoutCompat llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.pack_tag;
      AppCompatImageView packTag = ViewBindings.findChildViewById(rootView, id);
      if (packTag == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_origin_value;
      AppCompatTextView tvOriginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginValue == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      AppCompatTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_value;
      GradientColorTextView tvRechargeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutFirstRechargePackBinding((ConstraintLayout) rootView, icon, ivTagBg,
          llCard, packTag, tvDiscount, tvOriginValue, tvPackageName, tvRechargeValue, tvValue);
    }
    // Turns the absent id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
