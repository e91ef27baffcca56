package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

/**
 * Binding for a coordinator layout with header, banner, status view, tab layout, shadow and
 * ViewPager2. The header is kept as its own nested binding, and all ten references are fixed at
 * construction.
 */
public final class FragmentGuildTabMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View topDivider;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LayoutGuildMainHeaderBinding headerBinding;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View statusView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are positional, and several share the type View or FrameLayout. Swapping two of them
   * still compiles but binds the wrong views.
   */
  public FragmentGuildTabMainBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull FrameLayout contentContainer, @NonNull View topDivider,
      @NonNull FrameLayout headerContainer, @NonNull LayoutGuildMainHeaderBinding headerBinding,
      @NonNull ImageView bannerImage, @NonNull View statusView, @NonNull CustomTabLayout tabLayout,
      @NonNull View shadowView, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.topDivider = topDivider;
    this.headerContainer = headerContainer;
    this.headerBinding = headerBinding;
    this.bannerImage = bannerImage;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.shadowView = shadowView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
