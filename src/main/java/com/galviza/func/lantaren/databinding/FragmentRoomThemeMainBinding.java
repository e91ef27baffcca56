package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

/**
 * Binding for the theme pages, holding tabLayout and pager. Linking the tabs to the pager's pages
 * is left to the caller, and getRoot() returns the LinearLayout root.
 */
public final class FragmentRoomThemeMainBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    public FragmentRoomThemeMainBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
