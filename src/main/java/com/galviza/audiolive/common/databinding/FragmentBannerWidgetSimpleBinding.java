/*
 * Wraps an already inflated tree whose root is a FrameLayout and binds its banner_view child. No
 * inflate method exists, so the caller inflates the layout and passes the root to bind.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Has the same bannerView field as FragmentBannerWidgetBinding, but its root is a FrameLayout
 * instead of a CardView.
 */
public final class FragmentBannerWidgetSimpleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  public FragmentBannerWidgetSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerWidgetSimpleBinding bind(@NonNull View rootView) {
    int id;
    // A missing banner_view breaks out here, and the error path reports it by resource name in a
    // NullPointerException.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, for example when given a tree
      // whose root is a CardView.
      return new FragmentBannerWidgetSimpleBinding((FrameLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
