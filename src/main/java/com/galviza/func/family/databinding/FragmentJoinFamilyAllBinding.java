package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

/**
 * Final references for a tabbed layout: header icons, title, CustomTabLayout and ViewPager2, all
 * set once at construction.
 */
public final class FragmentJoinFamilyAllBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout tabContainer;

    /**
     * The tab layout and pager are stored separately; this class does not attach one to the other.
     */
    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 pager;

    /**
     * backIcon and searchIcon share a type, as do the LinearLayouts, so swapped arguments still
     * compile.
     */
    public FragmentJoinFamilyAllBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView searchIcon, @NonNull TextView titleText, @NonNull LinearLayout tabContainer, @NonNull CustomTabLayout tabLayout, @NonNull View divider, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.titleText = titleText;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
