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

    @NonNull
    public static FragmentRoomAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomAllBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.placeholder_view;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentRoomAllBinding((FixDragLayout) rootView, appBarLayout,
                    contentContainer, tabLayout, viewPager, placeholderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
