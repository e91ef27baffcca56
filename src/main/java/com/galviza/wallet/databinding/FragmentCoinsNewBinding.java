package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a tabbed layout. tabLayout is the Material TabLayout and viewPager is a ViewPager2.
 */
public final class FragmentCoinsNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The argument order differs from the field order. actionText and titleText are both
   * AppCompatTextView, and rootView and contentFrame are both FrameLayout. Swapping either pair
   * compiles, and a swapped root changes what getRoot returns.
   */
  public FragmentCoinsNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView actionText, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayoutCompat toolbarLayout,
      @NonNull LinearLayout tabContainer, @NonNull AppCompatImageView helpImage,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.helpImage = helpImage;
    this.toolbarLayout = toolbarLayout;
    this.actionText = actionText;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
