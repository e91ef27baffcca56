/*
 * Lets a ViewPager2 animate its pages by passing each page view and its position offset straight
 * to AristocracyParentFragment.transformPage; it holds no state.
 */
package com.galviza.wallet.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class AristocracyPageTransformer implements ViewPager2.PageTransformer {
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float f) {
        AristocracyParentFragment.transformPage(view, f);
    }
}
