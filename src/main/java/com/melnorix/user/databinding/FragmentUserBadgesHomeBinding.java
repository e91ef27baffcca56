package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

/**
 * Binding for the badges home layout. Its root is a ConstraintLayout, not a CoordinatorLayout as
 * in the badges screen binding.
 */
public final class FragmentUserBadgesHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are stored without checks, so a null passed here is caught only when the field is
   * first used.
   */
  public FragmentUserBadgesHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBadge, @NonNull ImageView imageHeader,
      @NonNull CustomTabLayout tabLayout, @NonNull View divider, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageBadge = imageBadge;
    this.imageHeader = imageHeader;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
