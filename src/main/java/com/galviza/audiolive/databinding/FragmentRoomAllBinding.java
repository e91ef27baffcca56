package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.widget.FixDragLayout;

/**
 * The root of this layout is the FixDragLayout stored in dragLayout.
 */
public final class FragmentRoomAllBinding implements ViewBinding {
    @NonNull
    public final FixDragLayout dragLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order: viewPager is fifth and placeholderView sixth.
     * Callers must follow the parameter list, not the field list.
     */
    public FragmentRoomAllBinding(
            @NonNull FixDragLayout dragLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull FrameLayout contentContainer,
            @NonNull CustomTabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull View placeholderView) {
        this.dragLayout = dragLayout;
        this.appBarLayout = appBarLayout;
        this.contentContainer = contentContainer;
        this.tabLayout = tabLayout;
        this.placeholderView = placeholderView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return dragLayout;
    }
}
