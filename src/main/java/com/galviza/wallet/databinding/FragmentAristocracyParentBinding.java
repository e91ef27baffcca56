package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.widget.RatioLayout;

/**
 * The root is a FrameLayout, not the CoordinatorLayout this binding also holds, and getRoot
 * returns the FrameLayout.
 */
public final class FragmentAristocracyParentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatioLayout ratioLayout;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 secondViewPager;

  /**
   * viewPager and secondViewPager are both ViewPager2 and sit next to each other in the argument
   * list. Only their order at the call site decides which field each pager lands in.
   */
  public FragmentAristocracyParentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ProgressBar progressBar, @NonNull RatioLayout ratioLayout,
      @NonNull CustomTabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull ViewPager2 secondViewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.ratioLayout = ratioLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.secondViewPager = secondViewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
