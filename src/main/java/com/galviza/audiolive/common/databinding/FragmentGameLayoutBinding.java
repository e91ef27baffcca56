package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.indicator.DrawableIndicator;

/**
 * The indicator and pager are separate fields, and nothing in this class connects them to each
 * other.
 */
public final class FragmentGameLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DrawableIndicator indicator;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Fields are assigned one-to-one from the parameters with no checks, so the binding is only as
     * complete as the views passed in.
     */
    public FragmentGameLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableIndicator indicator, @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
