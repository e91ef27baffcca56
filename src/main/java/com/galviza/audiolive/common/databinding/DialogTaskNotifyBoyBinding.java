/*
 * Gives typed access to the dialog_task_notify_boy layout: the root FrameLayout and nine children,
 * among them two FrameLayout groups, an SVGAImageView from the svgaplayer library, text views and
 * image views. Callers get an instance from inflate, which builds the tree and delegates to bind,
 * or from bind on an existing tree. bind looks the children up one by one and stops at the first
 * that is absent. An instance therefore exists only when all nine were found.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.opensource.svgaplayer.SVGAImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View binding of layout dialog_task_notify_boy.
 */
public final class DialogTaskNotifyBoyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout groupClose;

  @NonNull
  public final TextView tvCloseTitle;

  @NonNull
  public final TextView tvCloseOpen;

  @NonNull
  public final FrameLayout groupOpen;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView ivOpenCoins;

  @NonNull
  public final TextView tvOpenNum;

  @NonNull
  public final ImageView ivCloseBtn;

  /**
   * Takes the children in the same order bind finds them. Several neighbouring parameters share
   * the type TextView or ImageView, so a swapped argument still compiles but wires the wrong view.
   */
  public DialogTaskNotifyBoyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout groupClose, @NonNull TextView tvCloseTitle, @NonNull TextView tvCloseOpen, @NonNull FrameLayout groupOpen, @NonNull SVGAImageView svga, @NonNull TextView tvTip, @NonNull ImageView ivOpenCoins, @NonNull TextView tvOpenNum, @NonNull ImageView ivCloseBtn) {
    this.rootView = rootView;
    this.groupClose = groupClose;
    this.tvCloseTitle = tvCloseTitle;
    this.tvCloseOpen = tvCloseOpen;
    this.groupOpen = groupOpen;
    this.svga = svga;
    this.tvTip = tvTip;
    this.ivOpenCoins = ivOpenCoins;
    this.tvOpenNum = tvOpenNum;
    this.ivCloseBtn = ivCloseBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskNotifyBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskNotifyBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToRoot is true, LayoutInflater returns the
    // parent instead of the layout root, so attaching through addView means bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_task_notify_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskNotifyBoyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and left unchanged on a miss, so after a break it holds the
    // id of the view that was not found.
    missingId: {
      id = R.id.group_close;
      FrameLayout groupClose = ViewBindings.findChildViewById(rootView, id);
      if (groupClose == null) {
        break missingId;
      }

      id = R.id.tv_close_title;
      TextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_close_open;
      TextView tvCloseOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseOpen == null) {
        break missingId;
      }

      id = R.id.group_open;
      FrameLayout groupOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupOpen == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.iv_open_coins;
      ImageView ivOpenCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCoins == null) {
        break missingId;
      }

      id = R.id.tv_open_num;
      TextView tvOpenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenNum == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      return new DialogTaskNotifyBoyBinding((FrameLayout) rootView, groupClose, tvCloseTitle, tvCloseOpen, groupOpen, svga, tvTip, ivOpenCoins, tvOpenNum, ivCloseBtn);
    }
    // getResourceName gives the full name in the form package:id/entry. For example, if tv_tip is
    // absent the block breaks with id equal to R.id.tv_tip, and the exception message ends with
    // id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

