/*
 * Gives typed access to the fragment_new_user_reward_dialog layout: three image and text pairs,
 * the cl1 and cl2 LinearLayouts, several TextViews, the clickArea LinearLayout and a close
 * ImageView under a FrameLayout root. inflate creates the view tree and hands the root to bind.
 * bind resolves 17 required children by id and then builds the binding. If a child cannot be
 * found, bind fails with a NullPointerException naming the first one missing.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View binding of layout fragment_new_user_reward_dialog.
 */
public final class FragmentNewUserRewardDialogBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to FrameLayout, so the layout's top view must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout clickArea;

  /**
   * Declared as AppCompatImageView, so each reward image must be that class or a subclass for
   * bind's typed lookups to succeed.
   */
  @NonNull
  public final AppCompatImageView ivReward1;

  @NonNull
  public final TextView tvReward1;

  @NonNull
  public final AppCompatImageView ivReward2;

  @NonNull
  public final TextView tvReward2;

  @NonNull
  public final AppCompatImageView ivReward3;

  @NonNull
  public final TextView tvReward3;

  @NonNull
  public final LinearLayout cl1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvCoinsTips;

  @NonNull
  public final LinearLayout cl2;

  @NonNull
  public final TextView tvReCount;

  @NonNull
  public final TextView tvReDiscount;

  @NonNull
  public final TextView tvDlTips;

  @NonNull
  public final TextView tvEnter;

  /**
   * A plain ImageView, unlike the three AppCompatImageView reward images; an AppCompatImageView
   * would also fit here because it extends ImageView.
   */
  @NonNull
  public final ImageView close;

  /**
   * Stores the given views without checks; bind passes them in field order after confirming that
   * each is non-null.
   */
  public FragmentNewUserRewardDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clickArea, @NonNull AppCompatImageView ivReward1, @NonNull TextView tvReward1, @NonNull AppCompatImageView ivReward2, @NonNull TextView tvReward2, @NonNull AppCompatImageView ivReward3, @NonNull TextView tvReward3, @NonNull LinearLayout cl1, @NonNull TextView tvCount, @NonNull TextView tvDiscount, @NonNull TextView tvCoinsTips, @NonNull LinearLayout cl2, @NonNull TextView tvReCount, @NonNull TextView tvReDiscount, @NonNull TextView tvDlTips, @NonNull TextView tvEnter, @NonNull ImageView close) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.ivReward1 = ivReward1;
    this.tvReward1 = tvReward1;
    this.ivReward2 = ivReward2;
    this.tvReward2 = tvReward2;
    this.ivReward3 = ivReward3;
    this.tvReward3 = tvReward3;
    this.cl1 = cl1;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvCoinsTips = tvCoinsTips;
    this.cl2 = cl2;
    this.tvReCount = tvReCount;
    this.tvReDiscount = tvReDiscount;
    this.tvDlTips = tvDlTips;
    this.tvEnter = tvEnter;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentNewUserRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUserRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_new_user_reward_dialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a break leaves id naming the missing view. If
   * click_area and cl2 were both absent, the first lookup breaks and only click_area is reported.
   */
  @NonNull
  public static FragmentNewUserRewardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_area;
      LinearLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.iv_reward1;
      AppCompatImageView ivReward1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward1 == null) {
        break missingId;
      }

      id = R.id.tv_reward1;
      TextView tvReward1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward1 == null) {
        break missingId;
      }

      id = R.id.iv_reward2;
      AppCompatImageView ivReward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward2 == null) {
        break missingId;
      }

      id = R.id.tv_reward2;
      TextView tvReward2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward2 == null) {
        break missingId;
      }

      id = R.id.iv_reward3;
      AppCompatImageView ivReward3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReward3 == null) {
        break missingId;
      }

      id = R.id.tv_reward3;
      TextView tvReward3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReward3 == null) {
        break missingId;
      }

      id = R.id.cl1;
      LinearLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The id name tv_coins_tips also appears in the lucky-packet send layout. R.id values are
      // app-wide by name, and bind only searches below this rootView.
      id = R.id.tv_coins_tips;
      TextView tvCoinsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsTips == null) {
        break missingId;
      }

      id = R.id.cl2;
      LinearLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.tv_re_count;
      TextView tvReCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReCount == null) {
        break missingId;
      }

      id = R.id.tv_re_discount;
      TextView tvReDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvReDiscount == null) {
        break missingId;
      }

      id = R.id.tv_dl_tips;
      TextView tvDlTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDlTips == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast to FrameLayout runs after every child is found, so a wrong root type surfaces as
      // a ClassCastException rather than the missing-view error.
      return new FragmentNewUserRewardDialogBinding((FrameLayout) rootView, clickArea, ivReward1, tvReward1, ivReward2, tvReward2, ivReward3, tvReward3, cl1, tvCount, tvDiscount, tvCoinsTips, cl2, tvReCount, tvReDiscount, tvDlTips, tvEnter, close);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

