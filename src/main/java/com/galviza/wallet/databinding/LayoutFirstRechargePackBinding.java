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

public final class LayoutFirstRechargePackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgOff;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat llCard;

  @NonNull
  public final AppCompatImageView packTag;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOff;

  @NonNull
  public final AppCompatTextView tvOffCur;

  @NonNull
  public final GradientColorTextView tvOffPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  public LayoutFirstRechargePackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgOff, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayoutCompat llCard, @NonNull AppCompatImageView packTag,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOff,
      @NonNull AppCompatTextView tvOffCur, @NonNull GradientColorTextView tvOffPrice,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.bgOff = bgOff;
    this.iconImage = iconImage;
    this.llCard = llCard;
    this.packTag = packTag;
    this.tvName = tvName;
    this.tvOff = tvOff;
    this.tvOffCur = tvOffCur;
    this.tvOffPrice = tvOffPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Finds each required child by id inside rootView and builds the binding. If any child is not
   * found, it throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static LayoutFirstRechargePackBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, so any missing view falls through to
    // the throw below.
    missingId: {
      // id is set before every lookup, so after a break it still holds the id that failed. Lookup
      // order decides which id is reported.
      id = R.id.bg_off;
      ShapeableImageView bgOff = ViewBindings.findChildViewById(rootView, id);
      if (bgOff == null) {
        break missingId;
      }

      // The iconImage field is found through R.id.iv_icon, not through an id matching its field
      // name.
      id = R.id.iv_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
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

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_off;
      AppCompatTextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_off_cur;
      AppCompatTextView tvOffCur = ViewBindings.findChildViewById(rootView, id);
      if (tvOffCur == null) {
        break missingId;
      }

      id = R.id.tv_off_price;
      GradientColorTextView tvOffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given view is not a ConstraintLayout. None of
      // the null checks above cover that case.
      return new LayoutFirstRechargePackBinding((ConstraintLayout) rootView, bgOff, iconImage,
          llCard, packTag, tvName, tvOff, tvOffCur, tvOffPrice, tvPrice);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
