/*
 * Binds the activity_my_badge_dressed layout: a ConstraintLayout root with a back button, a tab
 * bar holding a CustomTabLayout, and a ViewPager2. bind finds the four children in field order and
 * passes them to the constructor. The first absent id ends the search with a NullPointerException
 * naming it.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;

/**
 * getRoot returns the ConstraintLayout given first. tabLayout is the project's CustomTabLayout,
 * paired with pager.
 */
public final class ActivityMyBadgeDressedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final LinearLayoutCompat tabBarLayout;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Arguments follow field order: root, backButton, tabBarLayout, tabLayout, pager.
     */
    public ActivityMyBadgeDressedBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull CustomTabLayout customTabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.backButton = appCompatImageView;
        this.tabBarLayout = linearLayoutCompat;
        this.tabLayout = customTabLayout;
        this.pager = viewPager2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyBadgeDressedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyBadgeDressedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The root is added to parent only when attachToParent is true,
        // which needs a non-null parent, and bind then runs on that root.
        View root = inflater.inflate(R.layout.activity_my_badge_dressed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyBadgeDressedBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so the exception after the block names the failing one.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tab_bar_layout;
            LinearLayoutCompat tabBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabBarLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // tabLayout must be a CustomTabLayout, so a different class under tab_layout fails the
            // cast on assignment.
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ActivityMyBadgeDressedBinding((ConstraintLayout) rootView, backButton,
                    tabBarLayout, tabLayout, pager);
        }
        // Example: with back_button and tab_bar_layout present but tab_layout absent, id is
        // R.id.tab_layout here and pager is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
