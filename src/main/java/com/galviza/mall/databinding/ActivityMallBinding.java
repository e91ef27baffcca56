package com.galviza.mall.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

/**
 * Holds direct references to the mall activity's views. getRoot returns the ConstraintLayout,
 * which is also the first constructor argument.
 */
public final class ActivityMallBinding implements ViewBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The second parameter is a plain View, so any view type fits there. Argument order alone
     * decides which field each view fills.
     */
    public ActivityMallBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView, @NonNull ProgressBar progressBar, @NonNull CustomTabLayout customTabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.dividerView = view;
        this.titleText = textView;
        this.progressBar = progressBar;
        this.tabLayout = customTabLayout;
        this.viewPager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
