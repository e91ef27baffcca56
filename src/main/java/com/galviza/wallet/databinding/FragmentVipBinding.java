package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.ui_component.widget.FlowLayout;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.rights_flow_layout;
      FlowLayout rightsFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightsFlowLayout == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.buy_text;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.bp_banner;
      ViewPager2 bpBanner = ViewBindings.findChildViewById(rootView, id);
      if (bpBanner == null) {
        break missingId;
      }

      id = R.id.rights_upsell_goods_pager;
      ViewPager2 rightsUpsellGoodsPager = ViewBindings.findChildViewById(rootView, id);
      if (rightsUpsellGoodsPager == null) {
        break missingId;
      }

      return new FragmentVipBinding((LinearLayout) rootView, ivBadge, rightsFlowLayout,
          agreementText, buyText, scrollView, levelText, tvExpire, bottomLayout, tvPrice, tvTip,
          divider, tvTitle, headerLayout, bodyLayout, tvVipName, bpBanner, rightsUpsellGoodsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
