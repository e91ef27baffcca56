package com.galviza.func.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.func.family.widget.FamilyMemberCustomTabLayout;

/**
 * Holds the all-members screen: an image, a custom tab layout and a ViewPager2 under a
 * ConstraintLayout root. Nothing is looked up here, so each view must come from the caller.
 */
public final class FragmentMemberAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FamilyMemberCustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMemberAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull FamilyMemberCustomTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
