/*
 * Wraps an existing first-recharge reward row: bind takes its root, finds an AppCompatImageView
 * and three AppCompatTextViews by id, and casts the root to ConstraintLayout. With no inflate
 * here, the caller must build the row first. If any of the four children is missing, bind throws.
 */
package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * tvPrice is typed AppCompatTextView, not an image view.
 */
public final class LayoutItemFirstRechargeRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ivReward is the only image field, so it is the one child whose position the compiler checks
   * against the text fields.
   */
  @NonNull
  public final AppCompatImageView ivReward;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * tvDesc, tvName and tvPrice are all AppCompatTextView, so the compiler does not
   * check their order in the call.
   */
  public LayoutItemFirstRechargeRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReward, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFirstRechargeRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each search sets id first, so if tv_desc and tv_price are both absent the error names
    // tv_desc, which is checked earlier.
    missingId: {
      id = R.id.iv_reward;
      AppCompatImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or the cast throws ClassCastException.
      return new LayoutItemFirstRechargeRewardBinding((ConstraintLayout) rootView, ivReward,
          tvDesc, tvName, tvPrice);
    }
    // Supplies the readable name of the absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
