/*
 * Binds the fragment_fun layout to typed fields: a search image, a divider, a TabLayout, a toolbar
 * container and a ViewPager2 under a ConstraintLayout root. inflate builds the layout and calls
 * bind. bind resolves the five views in constructor order, throws NullPointerException naming the
 * first missing id and casts the root.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.soldaren.melnorix.R;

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
     * Parameters follow bind's lookup order; the views are stored as given.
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

    /**
     * Same as the three-argument inflate with no parent and no attach.
     */
    @NonNull
    public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the layout root comes back for bind; attachToParent true then needs
     * a non-null parent for addView.
     */
    @NonNull
    public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFunBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each id is stored before its lookup, so a break leaves the failing one
        // for the message; success returns from inside.
        missingId: {
            id = R.id.search_image_view;
            AppCompatImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
            if (searchImageView == null) {
                break missingId;
            }
            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // Typed as ConstraintLayout, so the view with this id must be one or the assignment
            // fails with ClassCastException.
            id = R.id.tool_bar_container_view;
            ConstraintLayout toolBarContainerView = ViewBindings.findChildViewById(rootView, id);
            if (toolBarContainerView == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded; the root must be a ConstraintLayout.
            return new FragmentFunBinding((ConstraintLayout) rootView, searchImageView, dividerView,
                    tabLayout, toolBarContainerView, viewPager);
        }
        // For example, a missing view_pager gives a message ending in id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
