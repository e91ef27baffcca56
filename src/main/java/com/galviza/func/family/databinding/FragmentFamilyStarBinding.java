package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Four tab texts and one ViewPager2; nothing in this class ties a tab index to a page position.
 */
public final class FragmentFamilyStarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView tab1;

    @NonNull
    public final AppCompatTextView tab2;

    @NonNull
    public final AppCompatTextView tab3;

    @NonNull
    public final AppCompatTextView tab4;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 pager;

    /**
     * tab1 to tab4 share a type, so argument order alone fixes which field holds which tab.
     */
    public FragmentFamilyStarBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView tab1, @NonNull AppCompatTextView tab2, @NonNull AppCompatTextView tab3, @NonNull AppCompatTextView tab4, @NonNull View divider, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.divider = divider;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
