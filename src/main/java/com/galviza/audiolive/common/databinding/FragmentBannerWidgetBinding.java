package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding with a CardView root and one BannerViewPager, both set once in the constructor.
 */
public final class FragmentBannerWidgetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  public FragmentBannerWidgetBinding(@NonNull CardView rootView,
      @NonNull BannerViewPager bannerPager) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
