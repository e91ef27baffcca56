package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.GameTypeTabLayout;

/**
 * Differs from the game pager binding only in the tab layout type, GameTypeTabLayout, so the two
 * are not interchangeable wherever a field's type matters.
 */
public final class FragmentGamePagerTypeLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GameTypeTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentGamePagerTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull GameTypeTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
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
