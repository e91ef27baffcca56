package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.GameTabLayout;

/**
 * Same tab and pager pair as the emoji binding, but with GameTabLayout and a LinearLayout root,
 * which getRoot returns as a plain View.
 */
public final class FragmentGamePagerLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GameTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentGamePagerLayoutBinding(@NonNull LinearLayout rootView, @NonNull GameTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
