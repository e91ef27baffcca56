/*
 * Binds the fragment_vip layout: a LinearLayout root plus seventeen child views, held in final
 * fields that are set once. inflate builds the tree from the layout and passes its root to bind.
 * bind searches for each id in a fixed order and creates the binding only after every lookup
 * succeeds, so a binding never holds a null view. Each binding describes one inflated tree for its
 * whole life, and calling inflate again yields a new tree and a new binding. A missing id or a
 * root of the wrong class ends binding with an exception rather than leaving part of it filled.
 */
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
 * The root is a LinearLayout, and getRoot returns it. vipBenifitsContainer, vipBottomContainer and bottomLayout
 * are separate fields and are never returned as the root.
 */
public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FlowLayout flContent;

  @NonNull
  public final TextView needExpBottomNumTv;

  @NonNull
  public final TextView needExpBottomTv;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final TextView reachBottomLevelTv;

  @NonNull
  public final TextView reachBottomTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final TextView vipBenifits;

  @NonNull
  public final ConstraintLayout vipBenifitsContainer;

  @NonNull
  public final ConstraintLayout vipBottomContainer;

  @NonNull
  public final TextView vipBottomLevelUpTv;

  /**
   * vipHeaderVp and vipLevelVp have the same ViewPager2 type and differ only in the id each is
   * found with, vip_header_vp and vip_level_vp, so code that sets their adapters must pick the
   * right field by name.
   */
  @NonNull
  public final ViewPager2 vipHeaderVp;

  @NonNull
  public final ViewPager2 vipLevelVp;

  /**
   * Takes eighteen views in field order. Many are TextView or ConstraintLayout, so a swapped pair
   * still compiles and only puts a view in the wrong field. bind passes values only after it has
   * checked that each one is non-null.
   */
  public FragmentVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FlowLayout flContent, @NonNull TextView needExpBottomNumTv,
      @NonNull TextView needExpBottomTv, @NonNull NestedScrollView nsContent, @NonNull TextView reachBottomLevelTv,
      @NonNull TextView reachBottomTv, @NonNull LinearLayout bottomLayout, @NonNull TextView ruleTv,
      @NonNull TextView title, @NonNull View vStatusBar, @NonNull TextView vipBenifits,
      @NonNull ConstraintLayout vipBenifitsContainer, @NonNull ConstraintLayout vipBottomContainer,
      @NonNull TextView vipBottomLevelUpTv, @NonNull ViewPager2 vipHeaderVp,
      @NonNull ViewPager2 vipLevelVp) {
    this.rootView = rootView;
    this.back = back;
    this.flContent = flContent;
    this.needExpBottomNumTv = needExpBottomNumTv;
    this.needExpBottomTv = needExpBottomTv;
    this.nsContent = nsContent;
    this.reachBottomLevelTv = reachBottomLevelTv;
    this.reachBottomTv = reachBottomTv;
    this.bottomLayout = bottomLayout;
    this.ruleTv = ruleTv;
    this.title = title;
    this.vStatusBar = vStatusBar;
    this.vipBenifits = vipBenifits;
    this.vipBenifitsContainer = vipBenifitsContainer;
    this.vipBottomContainer = vipBottomContainer;
    this.vipBottomLevelUpTv = vipBottomLevelUpTv;
    this.vipHeaderVp = vipHeaderVp;
    this.vipLevelVp = vipLevelVp;
  }

  /**
   * Returns the outer LinearLayout, not nsContent or vipBottomContainer, so callers attaching this layout
   * get the whole tree.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must attach it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false and attaching is done below, so the View returned is always the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id first, and a null result breaks to the throw after this block, so the
    // message names the first missing view in this sequence. For example, if title and
    // vip_level_vp are both absent, id is R.id.title when the break happens. Reordering these
    // steps changes only which id is reported when several are missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FlowLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.need_exp_bottom_num_tv;
      TextView needExpBottomNumTv = ViewBindings.findChildViewById(rootView, id);
      if (needExpBottomNumTv == null) {
        break missingId;
      }

      id = R.id.need_exp_bottom_tv;
      TextView needExpBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (needExpBottomTv == null) {
        break missingId;
      }

      id = R.id.ns_content;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = R.id.reach_bottom_level_tv;
      TextView reachBottomLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (reachBottomLevelTv == null) {
        break missingId;
      }

      id = R.id.reach_bottom_tv;
      TextView reachBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (reachBottomTv == null) {
        break missingId;
      }

      // bottomLayout is a LinearLayout like the root, but it is found by its own id as a separate
      // view and is kept in its own field.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rule_tv;
      TextView ruleTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.vip_benifits;
      TextView vipBenifits = ViewBindings.findChildViewById(rootView, id);
      if (vipBenifits == null) {
        break missingId;
      }

      id = R.id.vip_benifits_container;
      ConstraintLayout vipBenifitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipBenifitsContainer == null) {
        break missingId;
      }

      id = R.id.vip_bottom_container;
      ConstraintLayout vipBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomContainer == null) {
        break missingId;
      }

      id = R.id.vip_bottom_level_up_tv;
      TextView vipBottomLevelUpTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomLevelUpTv == null) {
        break missingId;
      }

      id = R.id.vip_header_vp;
      ViewPager2 vipHeaderVp = ViewBindings.findChildViewById(rootView, id);
      if (vipHeaderVp == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all seventeen lookups found a
      // view.
      id = R.id.vip_level_vp;
      ViewPager2 vipLevelVp = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelVp == null) {
        break missingId;
      }

      // The cast fixes the root type. If fragment_vip's root became another class, binding would
      // fail here with ClassCastException even though every child was found.
      return new FragmentVipBinding((LinearLayout) rootView, back, flContent,
          needExpBottomNumTv, needExpBottomTv, nsContent, reachBottomLevelTv, reachBottomTv, bottomLayout, ruleTv, title,
          vStatusBar, vipBenifits, vipBenifitsContainer, vipBottomContainer, vipBottomLevelUpTv, vipHeaderVp, vipLevelVp);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view is absent rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
