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
 * The root is a ConstraintLayout. tvLuckyTitle is typed as MarqueeTextView, so callers reach
 * that widget's methods without casting.
 */
public final class ViewLuckyGiftBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivLuckyGift;

  @NonNull
  public final MarqueeTextView tvLuckyTitle;
  
  public ViewLuckyGiftBannerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivLuckyGift, @NonNull MarqueeTextView tvLuckyTitle) {
    this.rootLayout = rootLayout;
    this.ivLuckyGift = ivLuckyGift;
    this.tvLuckyTitle = tvLuckyTitle;
  }

  /**
   * Returns the same instance as rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLuckyGiftBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_lucky_gift;
      ImageView ivLuckyGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyGift == null) {
        break missingId;
      }

      id = R.id.tv_lucky_title;
      MarqueeTextView tvLuckyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyTitle == null) {
        break missingId;
      }

      return new ViewLuckyGiftBannerBinding((ConstraintLayout) rootView, ivLuckyGift,
          tvLuckyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
