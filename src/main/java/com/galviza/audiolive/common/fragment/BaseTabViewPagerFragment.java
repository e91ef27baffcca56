/*
 * Generic base for a tab fragment whose subclasses supply tab titles of any type T and a matching
 * array of fragments.
 */
package com.galviza.audiolive.common.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galviza.audiolive.common.base.MultiFragment;

public abstract class BaseTabViewPagerFragment<T> extends MultiFragment {

    private T[] tabTitles;
    protected Fragment[] fragments;

    public abstract T[] getTabTitles();

    public abstract Fragment[] getFragments();

    public void initTabViewPager2(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    }


    /**
     * Caches both arrays, then returns true only when both are non-null and equal in length, for
     * example 3 titles with 3 fragments.
     */
    public boolean init() {
        tabTitles = getTabTitles();
        fragments = getFragments();
        return tabTitles != null && fragments != null && tabTitles.length == fragments.length;
    }
}
