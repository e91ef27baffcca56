/*
 * Binds the common_banner_widget layout, whose CardView root holds a BannerViewPager and a second,
 * inner CardView. inflate builds the tree and defers to bind, which finds banner_view and then
 * inner_card, and only when both exist builds the binding.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.zhpan.bannerview.BannerViewPager;

public final class CommonBannerWidgetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CardView innerCard;

  /**
   * innerCard and rootView are both CardViews passed separately; getRoot returns rootView, not
   * innerCard.
   */
  public CommonBannerWidgetBinding(@NonNull CardView rootView,
      @NonNull BannerViewPager bannerView, @NonNull CardView innerCard) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.innerCard = innerCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached to it by hand when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_banner_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBannerWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // banner_view is checked first, so if both children are missing the message names
      // banner_view.
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.inner_card;
      CardView innerCard = ViewBindings.findChildViewById(rootView, id);
      if (innerCard == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CardView; a different root type fails here with
      // ClassCastException after both lookups.
      return new CommonBannerWidgetBinding((CardView) rootView, bannerView, innerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
