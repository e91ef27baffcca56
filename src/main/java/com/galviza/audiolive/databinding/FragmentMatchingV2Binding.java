package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

/**
 * View references for the matching screen. The three card fields are nested bindings rather than
 * views.
 */
public final class FragmentMatchingV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final View borderView;

    @NonNull
    public final LayoutMatchingTabCardV2Binding matchGroupCard;

    @NonNull
    public final LayoutMatchingTabCardV2Binding matchRandomCard;

    @NonNull
    public final LayoutMatchingTabCardV2Binding matchSingleCard;

    @NonNull
    public final LinearLayoutCompat sectionMatchCompat;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final View topBorderView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The three card bindings share a type, as do the two border Views, so argument order must
     * follow the field names.
     */
    public FragmentMatchingV2Binding(@NonNull LinearLayoutCompat rootView,
            @NonNull View borderView, @NonNull LayoutMatchingTabCardV2Binding matchGroupCard,
            @NonNull LayoutMatchingTabCardV2Binding matchRandomCard,
            @NonNull LayoutMatchingTabCardV2Binding matchSingleCard,
            @NonNull LinearLayoutCompat sectionMatchCompat, @NonNull CustomTabLayout tabLayout,
            @NonNull View topBorderView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.borderView = borderView;
        this.matchGroupCard = matchGroupCard;
        this.matchRandomCard = matchRandomCard;
        this.matchSingleCard = matchSingleCard;
        this.sectionMatchCompat = sectionMatchCompat;
        this.tabLayout = tabLayout;
        this.topBorderView = topBorderView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
