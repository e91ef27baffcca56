package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.bottomnavigation.SvgaBottomNavigationView;

/**
 * View references for the main screen: content area, dividers, bottom navigation and its shadow.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentViewLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout bottomNavigationLayout;

    @NonNull
    public final View firstDividerView;

    @NonNull
    public final View secondDividerView;

    @NonNull
    public final SvgaBottomNavigationView bottomNavigationView;

    @NonNull
    public final View bottomShadowView;

    /**
     * Four parameters are plain Views, so swapping their order compiles and mixes up the divider
     * and shadow references.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentViewLayout, @NonNull View dividerView,
            @NonNull LinearLayout bottomNavigationLayout, @NonNull View firstDividerView,
            @NonNull View secondDividerView, @NonNull SvgaBottomNavigationView bottomNavigationView,
            @NonNull View bottomShadowView) {
        this.rootView = rootView;
        this.contentViewLayout = contentViewLayout;
        this.dividerView = dividerView;
        this.bottomNavigationLayout = bottomNavigationLayout;
        this.firstDividerView = firstDividerView;
        this.secondDividerView = secondDividerView;
        this.bottomNavigationView = bottomNavigationView;
        this.bottomShadowView = bottomShadowView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer ConstraintLayout, not contentViewLayout.
        return rootView;
    }
}
