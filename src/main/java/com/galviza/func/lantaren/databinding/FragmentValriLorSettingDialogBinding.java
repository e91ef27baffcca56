package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;

/**
 * Holds the lucky pan setting dialog views. getRoot returns rootView typed as View, so callers
 * needing ConstraintLayout members read the field instead.
 */
public final class FragmentValriLorSettingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * divider is typed as a plain View, so only View members are reachable through it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  public FragmentValriLorSettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTabLayout tabLayout, @NonNull AppCompatImageView closeIcon,
      @NonNull View divider, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
