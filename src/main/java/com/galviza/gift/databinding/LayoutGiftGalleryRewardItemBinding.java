/*
 * Wraps an already inflated view whose LinearLayout root holds an image and a text view. Only bind
 * is offered, so callers must supply a view they inflated or found themselves. bind throws naming
 * the first absent id.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutGiftGalleryRewardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivReward;

  @NonNull
  public final AppCompatTextView tvReward;

  public LayoutGiftGalleryRewardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivReward, @NonNull AppCompatTextView tvReward) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Example: if iv_reward exists but tv_reward does not, the message ends in id/tv_reward; if
   * neither exists, only iv_reward is named.
   */
  @NonNull
  public static LayoutGiftGalleryRewardItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with the id it failed on.
    int id;
    missingId: {
      id = R.id.iv_reward;
      AppCompatImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups.
      return new LayoutGiftGalleryRewardItemBinding((LinearLayout) rootView, ivReward,
          tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
