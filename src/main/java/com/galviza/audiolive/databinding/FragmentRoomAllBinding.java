/*
 * Binds the fragment_room_all layout, whose root is a FixDragLayout holding an app bar, a banner
 * FrameLayout, a CustomTabLayout, a plain top-cover View and a ViewPager2. Both inflate overloads
 * inflate the layout and delegate to bind, which finds the five children by id, casts the root and
 * builds the binding. Any missing child ends in a NullPointerException that names its resource.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.widget.FixDragLayout;
import com.soldaren.melnorix.R;

public final class FragmentRoomAllBinding implements ViewBinding {
    @NonNull
    public final FixDragLayout dragLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout bannerHolder;

    @NonNull
    public final CustomTabLayout tabLayout;

    /**
     * Typed only as View, so methods of any subclass need a cast.
     */
    @NonNull
    public final View viewTopCover;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order: viewPager is fifth and viewTopCover sixth.
     * Callers must follow the parameter list, not the field list.
     */
    public FragmentRoomAllBinding(
            @NonNull FixDragLayout dragLayout,
            @NonNull AppBarLayout appBar,
            @NonNull FrameLayout bannerHolder,
            @NonNull CustomTabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull View viewTopCover) {
        this.dragLayout = dragLayout;
        this.appBar = appBar;
        this.bannerHolder = bannerHolder;
        this.tabLayout = tabLayout;
        this.viewTopCover = viewTopCover;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the FixDragLayout root, which is also the object that bind casts rootView to.
        return dragLayout;
    }

    @NonNull
    public static FragmentRoomAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so layout params come from parent while attachment stays
        // under the attachToParent flag below. That flag needs a non-null parent when true.
        View root = inflater.inflate(R.layout.fragment_room_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomAllBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run app_bar, banner_holder, tab_layout, view_top_cover, view_pager in that
        // order. The first null breaks out with id set to that entry, so a missing app_bar is
        // reported even if view_pager is also missing.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner_holder;
            FrameLayout bannerHolder = ViewBindings.findChildViewById(rootView, id);
            if (bannerHolder == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_top_cover;
            View viewTopCover = ViewBindings.findChildViewById(rootView, id);
            if (viewTopCover == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, with viewPager before
            // viewTopCover, not the lookup order. The cast requires the root to be a
            // FixDragLayout.
            return new FragmentRoomAllBinding((FixDragLayout) rootView, appBar,
                    bannerHolder, tabLayout, viewPager, viewTopCover);
        }
        // Reached only after a break, so id names the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
