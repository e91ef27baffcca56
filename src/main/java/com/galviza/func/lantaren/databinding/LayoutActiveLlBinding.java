package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds the banner layout views: a LinearLayout root with a BannerViewPager and its IndicatorView.
 */
public final class LayoutActiveLlBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final IndicatorView indicator;

    /**
     * All three views are stored as given, and getRoot returns this LinearLayout.
     */
    public LayoutActiveLlBinding(@NonNull LinearLayout rootView,
            @NonNull BannerViewPager bannerPager, @NonNull IndicatorView indicator) {
        this.rootView = rootView;
        this.bannerPager = bannerPager;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
