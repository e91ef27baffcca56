/*
 * Holds the message content fragment's FrameLayout root, a sizer image, a CustomTabLayout and a
 * ViewPager2. The class's only constructor takes the views directly, in that order, without
 * checking them, so the caller must have found each view beforehand.
 */
package com.galviza.message.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

public final class FragmentMessageContentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView sizerIv;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentMessageContentBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
                                  @NonNull CustomTabLayout customTabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = frameLayout;
        this.sizerIv = imageView;
        this.tabLayout = customTabLayout;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout given as the first constructor argument.
        return rootView;
    }
}
