package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.bottomnavigation.SvgaBottomNavigationView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_view_layout;
            ConstraintLayout contentViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentViewLayout == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.bottom_navigation_layout;
            LinearLayout bottomNavigationLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationLayout == null) {
                break missingId;
            }

            id = R.id.first_divider_view;
            View firstDividerView = ViewBindings.findChildViewById(rootView, id);
            if (firstDividerView == null) {
                break missingId;
            }

            id = R.id.second_divider_view;
            View secondDividerView = ViewBindings.findChildViewById(rootView, id);
            if (secondDividerView == null) {
                break missingId;
            }

            id = R.id.bottom_navigation_view;
            SvgaBottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.bottom_shadow_view;
            View bottomShadowView = ViewBindings.findChildViewById(rootView, id);
            if (bottomShadowView == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, contentViewLayout,
                    dividerView, bottomNavigationLayout, firstDividerView, secondDividerView,
                    bottomNavigationView, bottomShadowView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
