package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

public final class FragmentRoomRelatedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * viewPager is the third argument and dividerView the fourth, the reverse of the field order.
     * The root is rootLayout.
     */
    public FragmentRoomRelatedBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomTabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
