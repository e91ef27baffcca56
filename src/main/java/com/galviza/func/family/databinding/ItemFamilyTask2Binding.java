/*
 * Wraps an inflated task row with a ConstraintLayout root, two image views and four TextViews;
 * bind is the only static factory. bind checks eight ids in order and throws a
 * NullPointerException naming the first id missing.
 */
package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemFamilyTask2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the ids: coinIcon is iv_coin, picView iv_pic, coinValueText
   * tv_coin_value, expRightText tv_exp_right, expValueText tv_exp_value, and nameText tv_name.
   */
  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final AppCompatImageView picView;

  @NonNull
  public final TextView coinValueText;

  @NonNull
  public final TextView expRightText;

  @NonNull
  public final TextView expValueText;

  @NonNull
  public final TextView nameText;

  /**
   * Four TextView parameters sit side by side, so passing them in another order compiles but puts
   * text in the wrong views.
   */
  public ItemFamilyTask2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coinIcon, @NonNull AppCompatImageView picView,
      @NonNull TextView coinValueText, @NonNull TextView expRightText,
      @NonNull TextView expValueText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.picView = picView;
    this.coinValueText = coinValueText;
    this.expRightText = expRightText;
    this.expValueText = expValueText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyTask2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_coin;
      AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // ll_right, like ll_container, must be present for bind to return; the absence of either
      // throws with its own name.
      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView coinValueText = ViewBindings.findChildViewById(rootView, id);
      if (coinValueText == null) {
        break missingId;
      }

      // Example: if all lookups up to tv_coin_value succeed and tv_exp_right is absent, id is
      // R.id.tv_exp_right at the break. The last two ids are then never checked.
      id = R.id.tv_exp_right;
      TextView expRightText = ViewBindings.findChildViewById(rootView, id);
      if (expRightText == null) {
        break missingId;
      }

      id = R.id.tv_exp_value;
      TextView expValueText = ViewBindings.findChildViewById(rootView, id);
      if (expValueText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemFamilyTask2Binding((ConstraintLayout) rootView, coinIcon, picView,
          coinValueText, expRightText, expValueText, nameText);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
