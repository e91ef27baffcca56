package com.galviza.func.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Two tab texts and a ViewPager2. This class only stores them; it does not link tab selection to
 * pager position.
 */
public final class FragmentFamilyRankAllBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstTab;

    @NonNull
    public final AppCompatTextView secondTab;

    @NonNull
    public final ViewPager2 pager;

    public FragmentFamilyRankAllBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView firstTab, @NonNull AppCompatTextView secondTab, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
