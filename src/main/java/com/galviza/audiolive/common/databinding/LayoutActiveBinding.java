/*
 * Binds an already inflated active banner block whose root is an ActiveLayout, holding a
 * BannerViewPager and an IndicatorView. bind finds banner_view2 then indicator_view2 inside the
 * root and throws a NullPointerException naming the first one missing. There is no inflate method,
 * so callers inflate the layout themselves.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.active.ActiveLayout;
import com.soldaren.melnorix.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class LayoutActiveBinding implements ViewBinding {
  @NonNull
  public final ActiveLayout rootView;

  @NonNull
  public final BannerViewPager bannerView2;

  @NonNull
  public final IndicatorView indicatorView2;

  public LayoutActiveBinding(@NonNull ActiveLayout rootView,
      @NonNull BannerViewPager bannerView2, @NonNull IndicatorView indicatorView2) {
    this.rootView = rootView;
    this.bannerView2 = bannerView2;
    this.indicatorView2 = indicatorView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent the message names banner_view2, since the lookup stops at the
      // first failure.
      id = R.id.banner_view2;
      BannerViewPager bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.indicator_view2;
      IndicatorView indicatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the view given to bind is an ActiveLayout.
      return new LayoutActiveBinding((ActiveLayout) rootView, bannerView2, indicatorView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
