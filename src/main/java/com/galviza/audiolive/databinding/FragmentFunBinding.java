package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View references for the fun screen: toolbar container, search image, tabs and pager.
 */
public final class FragmentFunBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView searchImageView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout toolBarContainerView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The root and the toolbar container are both ConstraintLayouts, so their argument order
     * matters.
     */
    public FragmentFunBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView searchImageView, @NonNull View dividerView,
            @NonNull TabLayout tabLayout, @NonNull ConstraintLayout toolBarContainerView,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.searchImageView = searchImageView;
        this.dividerView = dividerView;
        this.tabLayout = tabLayout;
        this.toolBarContainerView = toolBarContainerView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
