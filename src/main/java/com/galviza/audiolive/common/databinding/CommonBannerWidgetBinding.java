package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

public final class CommonBannerWidgetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final CardView cvRoot;

  /**
   * cvRoot and rootView are both CardViews passed separately; getRoot returns rootView, not
   * cvRoot.
   */
  public CommonBannerWidgetBinding(@NonNull CardView rootView,
      @NonNull BannerViewPager bannerView, @NonNull CardView cvRoot) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cvRoot = cvRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
