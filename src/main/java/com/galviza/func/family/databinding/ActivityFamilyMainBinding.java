package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static ActivityFamilyMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_family_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.top_frame;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame == null) {
                break missingId;
            }

            id = R.id.top_image;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.left_container;
            LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.right_container;
            LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.header_binding;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            LayoutFamilyMainHeaderBinding binding_headerBinding = LayoutFamilyMainHeaderBinding.bind(headerBinding);

            id = R.id.body_frame;
            FrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, id);
            if (bodyFrame == null) {
                break missingId;
            }

            id = R.id.shadow_view;
            View shadowView = ViewBindings.findChildViewById(rootView, id);
            if (shadowView == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.footer_frame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = R.id.footer_divider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            return new ActivityFamilyMainBinding((CoordinatorLayout) rootView, appBarLayout,
                    titleText, topFrame, topImage, subtitleText, countText, leftContainer,
                    rightContainer, dividerView, badgeImage, bottomContainer, contentFrame,
                    binding_headerBinding, bodyFrame, shadowView, overlayView, hintText,
                    footerFrame, footerDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
