package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.active.ActiveLayout;
import com.soldaren.melnorix.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * The root is the ActiveLayout itself, so getRoot returns that view, while the banner pager and
 * indicator are kept as separate references.
 */
public final class LayoutActiveBinding implements ViewBinding {
  @NonNull
  public final ActiveLayout rootView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final IndicatorView indicatorView;

  public LayoutActiveBinding(@NonNull ActiveLayout rootView,
      @NonNull BannerViewPager bannerViewPager, @NonNull IndicatorView indicatorView) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.indicatorView = indicatorView;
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
      id = R.id.banner_view_pager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      return new LayoutActiveBinding((ActiveLayout) rootView, bannerViewPager, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
