/*
 * Gives typed access to the dialog_task_notify_girl layout: the root FrameLayout and eight
 * children, namely two FrameLayout groups, an SVGAImageView, four text views and one image view.
 * The inflate overloads create the tree and pass it to bind, and bind can also wrap a tree
 * inflated elsewhere. Children are looked up once, in a fixed order, and the first absent one ends
 * construction with a NullPointerException naming its id.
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
 * View binding of layout dialog_task_notify_girl.
 */
public final class DialogTaskNotifyGirlBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout groupClose;

  @NonNull
  public final TextView tvCloseOpen;

  @NonNull
  public final FrameLayout groupOpen;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvOpenBtn;

  @NonNull
  public final TextView tvOpenNum;

  @NonNull
  public final ImageView ivCloseBtn;

  /**
   * Parameter order matches the lookup order in bind. Four of the parameters are TextView, so
   * mixing two of them up compiles yet binds the wrong widgets.
   */
  public DialogTaskNotifyGirlBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout groupClose, @NonNull TextView tvCloseOpen, @NonNull FrameLayout groupOpen, @NonNull SVGAImageView svga, @NonNull TextView tvTip, @NonNull TextView tvOpenBtn, @NonNull TextView tvOpenNum, @NonNull ImageView ivCloseBtn) {
    this.rootView = rootView;
    this.groupClose = groupClose;
    this.tvCloseOpen = tvCloseOpen;
    this.groupOpen = groupOpen;
    this.svga = svga;
    this.tvTip = tvTip;
    this.tvOpenBtn = tvOpenBtn;
    this.tvOpenNum = tvOpenNum;
    this.ivCloseBtn = ivCloseBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskNotifyGirlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskNotifyGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root that bind expects.
    // Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_notify_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskNotifyGirlBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so the
    // message below reports exactly the view that was missing.
    missingId: {
      id = R.id.group_close;
      FrameLayout groupClose = ViewBindings.findChildViewById(rootView, id);
      if (groupClose == null) {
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

      id = R.id.tv_open_btn;
      TextView tvOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBtn == null) {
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

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root passed to bind is not a FrameLayout.
      return new DialogTaskNotifyGirlBinding((FrameLayout) rootView, groupClose, tvCloseOpen, groupOpen, svga, tvTip, tvOpenBtn, tvOpenNum, ivCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

