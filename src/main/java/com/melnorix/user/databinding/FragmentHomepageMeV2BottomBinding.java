package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.ui_component.widget.FlowLayout;
import com.zhpan.bannerview.indicator.DrawableIndicator;

/**
 * Sixteen views under a FrameLayout root. Two of them are nested LayoutItemSettingBottomBinding
 * instances whose own views are reached through those objects.
 */
public final class FragmentHomepageMeV2BottomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * There are two DrawableIndicator and two ViewPager2 fields. Nothing in this class links an
   * indicator to a pager; any pairing is made by the code that uses the binding.
   */
  @NonNull
  public final DrawableIndicator firstIndicator;

  @NonNull
  public final DrawableIndicator secondIndicator;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LayoutItemSettingBottomBinding firstSettingBinding;

  /**
   * Both setting bindings have the same type, so constructor position alone decides which one is
   * first and which is second.
   */
  @NonNull
  public final LayoutItemSettingBottomBinding secondSettingBinding;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final GradientTextView gradientText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ViewPager2 firstPager;

  @NonNull
  public final ViewPager2 secondPager;

  /**
   * Views of matching types (two indicators, two pagers, two TextViews, layouts) would be crossed
   * silently if the argument order drifted from the field order.
   */
  public FragmentHomepageMeV2BottomBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull FlowLayout flowLayout, @NonNull DrawableIndicator firstIndicator,
      @NonNull DrawableIndicator secondIndicator, @NonNull AppCompatImageView iconImage,
      @NonNull LayoutItemSettingBottomBinding firstSettingBinding,
      @NonNull LayoutItemSettingBottomBinding secondSettingBinding,
      @NonNull ConstraintLayout thirdLayout, @NonNull View dividerView,
      @NonNull TextView firstText, @NonNull GradientTextView gradientText,
      @NonNull TextView secondText, @NonNull ViewPager2 firstPager,
      @NonNull ViewPager2 secondPager) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.flowLayout = flowLayout;
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.iconImage = iconImage;
    this.firstSettingBinding = firstSettingBinding;
    this.secondSettingBinding = secondSettingBinding;
    this.thirdLayout = thirdLayout;
    this.dividerView = dividerView;
    this.firstText = firstText;
    this.gradientText = gradientText;
    this.secondText = secondText;
    this.firstPager = firstPager;
    this.secondPager = secondPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
