package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.ui_component.widget.FlowLayout;

/**
 * The root is a LinearLayout, and getRoot returns it. headerLayout, bodyLayout and bottomLayout
 * are separate fields and are never returned as the root.
 */
public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final FlowLayout rightsFlowLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final ViewPager2 bpBanner;

  @NonNull
  public final ViewPager2 rightsUpsellGoodsPager;

  /**
   * All eighteen views are required. Several neighbouring parameters share a type (TextView,
   * ConstraintLayout, ViewPager2), so a swapped argument still compiles and lands in the wrong
   * field.
   */
  public FragmentVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadge,
      @NonNull FlowLayout rightsFlowLayout, @NonNull TextView agreementText,
      @NonNull TextView buyText, @NonNull NestedScrollView scrollView, @NonNull TextView levelText,
      @NonNull TextView tvExpire, @NonNull LinearLayout bottomLayout, @NonNull TextView tvPrice,
      @NonNull TextView tvTip, @NonNull View divider, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
      @NonNull TextView tvVipName, @NonNull ViewPager2 bpBanner,
      @NonNull ViewPager2 rightsUpsellGoodsPager) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.rightsFlowLayout = rightsFlowLayout;
    this.agreementText = agreementText;
    this.buyText = buyText;
    this.scrollView = scrollView;
    this.levelText = levelText;
    this.tvExpire = tvExpire;
    this.bottomLayout = bottomLayout;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
    this.divider = divider;
    this.tvTitle = tvTitle;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.tvVipName = tvVipName;
    this.bpBanner = bpBanner;
    this.rightsUpsellGoodsPager = rightsUpsellGoodsPager;
  }

  /**
   * Returns the outer LinearLayout, not scrollView or bodyLayout, so callers attaching this layout
   * get the whole tree.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
