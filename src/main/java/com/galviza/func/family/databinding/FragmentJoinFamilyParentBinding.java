/*
 * Holds a FixDragLayout root and three child views so callers can reach them through final fields.
 * The public constructor is the only way to build an instance, and it stores the four references
 * it is given.
 */
package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.func.family.widget.FamilyJoinTabLayout;
import com.galviza.ui_component.widget.FixDragLayout;

public final class FragmentJoinFamilyParentBinding implements ViewBinding {
  @NonNull
  public final FixDragLayout rootView;

  @NonNull
  public final FrameLayout bannerHolder;

  @NonNull
  public final FamilyJoinTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentJoinFamilyParentBinding(@NonNull FixDragLayout rootView,
      @NonNull FrameLayout bannerHolder, @NonNull FamilyJoinTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerHolder = bannerHolder;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FixDragLayout root typed as View, as the ViewBinding interface requires.
    return rootView;
  }
}
