package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The root is a FrameLayout, but getRoot returns it only as View, as the ViewBinding interface
 * requires; code needing FrameLayout methods reads rootView directly.
 */
public final class FragmentDialogPacketDetailBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Both image views and both text views share a type, so the compiler cannot catch arguments
     * passed in the wrong order.
     */
    public FragmentDialogPacketDetailBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
