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
 * The root is a ConstraintLayout. bannerMarqueeText is typed as MarqueeTextView, so callers reach
 * that widget's methods without casting.
 */
public final class ViewLuckyGiftBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final MarqueeTextView bannerMarqueeText;
  
  public ViewLuckyGiftBannerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView giftImage, @NonNull MarqueeTextView bannerMarqueeText) {
    this.rootLayout = rootLayout;
    this.giftImage = giftImage;
    this.bannerMarqueeText = bannerMarqueeText;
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
      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.banner_marquee_text;
      MarqueeTextView bannerMarqueeText = ViewBindings.findChildViewById(rootView, id);
      if (bannerMarqueeText == null) {
        break missingId;
      }

      return new ViewLuckyGiftBannerBinding((ConstraintLayout) rootView, giftImage,
          bannerMarqueeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
