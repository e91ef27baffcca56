/*
 * Holds a LinearLayout root together with a banner pager and its page indicator found beneath it,
 * so callers reach all three through final fields. Instances come from bind on an already inflated
 * view or from the public constructor; there is no inflate method here.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class LayoutActiveLlBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final IndicatorView indicator;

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

    @NonNull
    public static LayoutActiveLlBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out leaves id naming the first child
        // not found; for example, a missing indicator skips construction and the message names
        // indicator.
        missingId: {
            id = R.id.banner_pager;
            BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            id = R.id.indicator;
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LayoutActiveLlBinding((LinearLayout) rootView, bannerPager, indicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
