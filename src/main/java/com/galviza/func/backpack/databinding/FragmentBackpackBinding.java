package com.galviza.func.backpack.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

/**
 * Holds the backpack fragment views. Every field is final and set once in the constructor. The
 * root is the outer LinearLayout, not contentLayout.
 */
public final class FragmentBackpackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView filterImage;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Two parameters share the AppCompatImageView type, so swapping backImage and filterImage
     * still compiles but binds the wrong views.
     */
    public FragmentBackpackBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView backImage,
                                    @NonNull AppCompatImageView filterImage, @NonNull CustomTabLayout tabLayout,
                                    @NonNull TextView titleText, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.backImage = backImage;
        this.filterImage = filterImage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
