package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Four FrameLayout containers share one type. Keeping the constructor arguments in the right order
 * is the only thing that ties each name to the right container.
 */
public final class FragmentGradualBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final FrameLayout thirdContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout fourthContainer;

  @NonNull
  public final ViewPager2 pager;

  /**
   * No argument is validated. A null or misplaced view shows up only when a caller first uses that
   * field, not when the binding is built.
   */
  public FragmentGradualBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout firstContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout secondContainer,
      @NonNull FrameLayout thirdContainer, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull FrameLayout fourthContainer, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.firstContainer = firstContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.fourthContainer = fourthContainer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
