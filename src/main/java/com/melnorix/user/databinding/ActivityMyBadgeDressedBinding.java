package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

/**
 * getRoot returns the ConstraintLayout given first. tabLayout is the project's CustomTabLayout,
 * paired with viewPager.
 */
public final class ActivityMyBadgeDressedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final LinearLayoutCompat searchLayout;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Arguments follow field order: root, back, searchLayout, tabLayout, viewPager.
     */
    public ActivityMyBadgeDressedBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull CustomTabLayout customTabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.back = appCompatImageView;
        this.searchLayout = linearLayoutCompat;
        this.tabLayout = customTabLayout;
        this.viewPager = viewPager2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
