/*
 * Lets ViewPager2 use MateFragment's static transformPage for each page, passing the page view and
 * its position unchanged.
 */
package com.galviza.func.lantaren.ui.mate;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class MatePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View view, float v) {
        MateFragment.transformPage(view, v);
    }
}
