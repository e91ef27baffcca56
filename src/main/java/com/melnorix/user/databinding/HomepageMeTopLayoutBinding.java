/*
 * Holds a ConstraintLayout root, six AppCompatImageViews, an EffectsHeaderView, three
 * LinearLayouts, a TextView, a LightTextViewV2 and a nested LayoutItemFollowInfoBinding. It
 * declares only a constructor and getRoot, so a caller must find every view and build the nested
 * binding before constructing it. All fields are final and none is checked.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;

/**
 * Binding for the me page top layout. visitorsContainer is itself a binding for an included layout, so
 * its views are reached through that binding rather than through fields here.
 */
public final class HomepageMeTopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivMeiliLevel;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatImageView ivTreasury;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout llBadges;

  /**
   * llBadges and llBadges2 are both LinearLayouts, so only the constructor argument order
   * separates them.
   */
  @NonNull
  public final LinearLayout llBadges2;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final LightTextViewV2 tvName;

  @NonNull
  public final LayoutItemFollowInfoBinding visitorsContainer;

  /**
   * Six AppCompatImageView parameters sit next to each other, so swapping two still compiles and
   * binds the wrong image; no argument is checked for null.
   */
  public HomepageMeTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull EffectsHeaderView ivHeader,
      @NonNull AppCompatImageView ivLevel, @NonNull AppCompatImageView ivMeiliLevel,
      @NonNull AppCompatImageView ivTitle, @NonNull AppCompatImageView ivTreasury,
      @NonNull AppCompatImageView ivVip, @NonNull LinearLayout llBadges,
      @NonNull LinearLayout llBadges2, @NonNull LinearLayout llUserInfo,
      @NonNull TextView tvId, @NonNull LightTextViewV2 tvName,
      @NonNull LayoutItemFollowInfoBinding visitorsContainer) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.ivLevel = ivLevel;
    this.ivMeiliLevel = ivMeiliLevel;
    this.ivTitle = ivTitle;
    this.ivTreasury = ivTreasury;
    this.ivVip = ivVip;
    this.llBadges = llBadges;
    this.llBadges2 = llBadges2;
    this.llUserInfo = llUserInfo;
    this.tvId = tvId;
    this.tvName = tvName;
    // Stores the nested binding object itself, not a view taken from it.
    this.visitorsContainer = visitorsContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
