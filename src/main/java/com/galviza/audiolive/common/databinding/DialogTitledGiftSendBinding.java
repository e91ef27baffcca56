/*
 * Gives typed access to the dialog_titled_gift_send layout, whose root FrameLayout holds sixteen
 * children. They include image views, text views, an edit text, a plain View, a ProgressBar, a
 * ProgressButton and a GradientColorTextView. Several fields carry names unlike the ids they are
 * found by, so the lookups in bind show which view each field holds. The inflate overloads
 * delegate to bind, which either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.ui_component.widget.ProgressButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.soldaren.melnorix.R;

/**
 * View binding of dialog_titled_gift_send.xml (root FrameLayout). The constructor takes the views in
 * the order of their ids (action_add ... use_num_edit), as the shared lazy initialisers build it.
 */
public final class DialogTitledGiftSendBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is private, so code outside the class reaches the root only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Found by R.id.action_minus.
   */
  @NonNull
  public final AppCompatImageView ivReduce;

  /**
   * Found by R.id.btn_use.
   */
  @NonNull
  public final ProgressButton tvSend;

  /**
   * Found by R.id.cl_condition and typed as AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView layoutCount;

  /**
   * Found by R.id.empty_view and typed as a plain View, so callers get only View methods without a
   * cast.
   */
  @NonNull
  public final View flLoading;

  /**
   * Found by R.id.gift_coin.
   */
  @NonNull
  public final GradientColorTextView tvPrice;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatImageView ivCoin;

  /**
   * Found by R.id.iv_header.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Found by R.id.progress_bar and typed as ProgressBar.
   */
  @NonNull
  public final ProgressBar ivTag;

  @NonNull
  public final AppCompatTextView tvGiftName;

  /**
   * Found by R.id.tv_times.
   */
  @NonNull
  public final AppCompatTextView tvTitledDesc;

  /**
   * Found by R.id.tv_times_no_titled.
   */
  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitled;

  @NonNull
  public final AppCompatTextView tvTitledCondition;

  /**
   * Found by R.id.use_num_edit.
   */
  @NonNull
  public final AppCompatEditText etCount;

  /**
   * Parameter order follows the lookups in bind. Runs of same-typed parameters, such as the five
   * AppCompatTextView values near the end, compile in any order, so a swap silently binds the
   * wrong widget.
   */
  public DialogTitledGiftSendBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivReduce, @NonNull ProgressButton tvSend, @NonNull AppCompatTextView layoutCount, @NonNull View flLoading, @NonNull GradientColorTextView tvPrice, @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivCoin, @NonNull ShapeableImageView ivAvatar, @NonNull ProgressBar ivTag, @NonNull AppCompatTextView tvGiftName, @NonNull AppCompatTextView tvTitledDesc, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitled, @NonNull AppCompatTextView tvTitledCondition, @NonNull AppCompatEditText etCount) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.tvSend = tvSend;
    this.layoutCount = layoutCount;
    this.flLoading = flLoading;
    this.tvPrice = tvPrice;
    this.ivGift = ivGift;
    this.ivCoin = ivCoin;
    this.ivAvatar = ivAvatar;
    this.ivTag = ivTag;
    this.tvGiftName = tvGiftName;
    this.tvTitledDesc = tvTitledDesc;
    this.tvDesc = tvDesc;
    this.tvTitled = tvTitled;
    this.tvTitledCondition = tvTitledCondition;
    this.etCount = etCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitledGiftSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitledGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root. When attachToParent is
    // true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_titled_gift_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitledGiftSendBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and not changed after a miss, so breaking here carries the
    // failing id to the message below. For example, a missing progress_bar leaves id equal to
    // R.id.progress_bar.
    missingId: {
      id = R.id.action_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.action_minus;
      AppCompatImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.btn_use;
      // The generic lookup casts to the declared type on assignment. A view with this id but of
      // another class therefore raises ClassCastException here rather than the missing-id error.
      ProgressButton tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.cl_condition;
      AppCompatTextView layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Typed as View, so any widget class with this id satisfies the lookup.
      View flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.gift_coin;
      GradientColorTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.img_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_times;
      AppCompatTextView tvTitledDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitledDesc == null) {
        break missingId;
      }

      id = R.id.tv_times_no_titled;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_titled;
      AppCompatTextView tvTitled = ViewBindings.findChildViewById(rootView, id);
      if (tvTitled == null) {
        break missingId;
      }

      id = R.id.tv_titled_condition;
      AppCompatTextView tvTitledCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTitledCondition == null) {
        break missingId;
      }

      id = R.id.use_num_edit;
      AppCompatEditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException when bind is given a root of another
      // type.
      return new DialogTitledGiftSendBinding((FrameLayout) rootView, ivAdd, ivReduce, tvSend, layoutCount, flLoading, tvPrice, ivGift, ivCoin, ivAvatar, ivTag, tvGiftName, tvTitledDesc, tvDesc, tvTitled, tvTitledCondition, etCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
