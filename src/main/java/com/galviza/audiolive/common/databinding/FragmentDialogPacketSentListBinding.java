package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Mirrors the packet detail binding field for field; only the text view type differs,
 * AppCompatTextView here instead of TextView.
 */
public final class FragmentDialogPacketSentListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * All fields are final and set only here, so an instance always points at the views it was
     * built with.
     */
    public FragmentDialogPacketSentListBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView, @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView, @NonNull ViewPager2 viewPager) {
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
