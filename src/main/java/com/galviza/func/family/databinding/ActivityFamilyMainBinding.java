package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Final view references for one inflated layout; the NonNull annotations require every constructor
 * argument to be non-null.
 */
public final class ActivityFamilyMainBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Nested binding for the included header layout; header views are reached through it, not
     * through fields of this class.
     */
    @NonNull
    public final LayoutFamilyMainHeaderBinding headerBinding;
    @NonNull
    public final FrameLayout bodyFrame;
    @NonNull
    public final View shadowView;
    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView hintText;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final View footerDivider;

    /**
     * Twenty arguments are taken by position and several share a type, so swapping two views of
     * the same type still compiles.
     */
    public ActivityFamilyMainBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBarLayout, @NonNull TextView titleText, @NonNull FrameLayout topFrame, @NonNull ImageView topImage, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer, @NonNull View dividerView, @NonNull ImageView badgeImage, @NonNull LinearLayout bottomContainer, @NonNull FrameLayout contentFrame, @NonNull LayoutFamilyMainHeaderBinding headerBinding, @NonNull FrameLayout bodyFrame, @NonNull View shadowView, @NonNull View overlayView, @NonNull TextView hintText,  @NonNull FrameLayout footerFrame, @NonNull View footerDivider) {
        // The parameter rootLayout is stored as coordinatorRoot, which is what getRoot returns.
        this.coordinatorRoot = rootLayout;
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.topFrame = topFrame;
        this.topImage = topImage;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.dividerView = dividerView;
        this.badgeImage = badgeImage;
        this.bottomContainer = bottomContainer;
        this.contentFrame = contentFrame;
        this.headerBinding = headerBinding;
        this.bodyFrame = bodyFrame;
        this.shadowView = shadowView;
        this.overlayView = overlayView;

        this.hintText = hintText;
        this.footerFrame = footerFrame;
        this.footerDivider = footerDivider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return coordinatorRoot;
    }

}
