/*
 * Binds an inflated ConstraintLayout to three descendants: a plain View, an ImageView and a
 * MarqueeTextView. bind resolves direction_view, iv_lucky_gift and tv_title in that order, and
 * builds the binding only when all three exist.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

/**
 * The root is a ConstraintLayout. tvTitle is typed as MarqueeTextView, so callers reach
 * that widget's methods without casting.
 */
public final class ViewLuckyGiftBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View directionView;

  @NonNull
  public final ImageView ivLuckyGift;

  @NonNull
  public final MarqueeTextView tvTitle;
  
  public ViewLuckyGiftBannerBinding(@NonNull ConstraintLayout rootLayout, @NonNull View directionView, @NonNull ImageView ivLuckyGift, @NonNull MarqueeTextView tvTitle) {
    this.rootLayout = rootLayout;
    this.directionView = directionView;
    this.ivLuckyGift = ivLuckyGift;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLuckyGiftBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.direction_view;
      View directionView = ViewBindings.findChildViewById(rootView, id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.iv_lucky_gift;
      ImageView ivLuckyGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyGift == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup is generic, so if tv_title exists but is not a MarqueeTextView, the assignment
      // fails with ClassCastException rather than the missing-view message.
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewLuckyGiftBannerBinding((ConstraintLayout) rootView, directionView, ivLuckyGift,
          tvTitle);
    }
    // Example: if direction_view is present but iv_lucky_gift is absent, the break leaves id at
    // R.id.iv_lucky_gift, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
