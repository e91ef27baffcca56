/*
 * Gives typed access to the pop_im_msg_pk layout: paired blue and red images, avatars, texts and
 * name texts, a progress image, a Guideline and two plain centre views. inflate produces the view
 * tree and hands its root to bind, which resolves all 13 children by id in a fixed order before
 * calling the constructor. The first child that cannot be found ends binding with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import com.galviza.ui_component.widget.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View binding of layout pop_im_msg_pk.
 */
public final class PopImMsgPkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  /**
   * A Guideline is a View in the hierarchy, so it is found by id like the others, and its absence
   * fails binding too.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView ivBlue;

  @NonNull
  public final CircleImageView ivBlueAvatar;

  @NonNull
  public final AppCompatImageView ivProgress;

  @NonNull
  public final AppCompatImageView ivRed;

  @NonNull
  public final CircleImageView ivRedAvatar;

  @NonNull
  public final AppCompatTextView tvBlue;

  @NonNull
  public final TextView tvBlueName;

  @NonNull
  public final AppCompatTextView tvRed;

  @NonNull
  public final TextView tvRedName;

  /**
   * Typed as plain View, so any view class under view_blue_center or view_red_center is accepted.
   */
  @NonNull
  public final View viewBlueCenter;

  @NonNull
  public final View viewRedCenter;

  /**
   * Only assigns. The tv_blue and tv_red arguments are AppCompatTextView while the name texts are
   * TextView, matching the types bind looks up.
   */
  public PopImMsgPkBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bg, @NonNull Guideline guidelineCenter, @NonNull AppCompatImageView ivBlue, @NonNull CircleImageView ivBlueAvatar, @NonNull AppCompatImageView ivProgress, @NonNull AppCompatImageView ivRed, @NonNull CircleImageView ivRedAvatar, @NonNull AppCompatTextView tvBlue, @NonNull TextView tvBlueName, @NonNull AppCompatTextView tvRed, @NonNull TextView tvRedName, @NonNull View viewBlueCenter, @NonNull View viewRedCenter) {
    this.rootView = rootView;
    this.bg = bg;
    this.guidelineCenter = guidelineCenter;
    this.ivBlue = ivBlue;
    this.ivBlueAvatar = ivBlueAvatar;
    this.ivProgress = ivProgress;
    this.ivRed = ivRed;
    this.ivRedAvatar = ivRedAvatar;
    this.tvBlue = tvBlue;
    this.tvBlueName = tvBlueName;
    this.tvRed = tvRed;
    this.tvRedName = tvRedName;
    this.viewBlueCenter = viewBlueCenter;
    this.viewRedCenter = viewRedCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImMsgPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImMsgPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root is returned; with attachToParent true the root is
    // added to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.pop_im_msg_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, so a null result breaks out with id naming that view. For
   * example, if iv_progress is absent, bind stops at the fifth lookup and reports iv_progress
   * without looking for the remaining eight.
   */
  @NonNull
  public static PopImMsgPkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      // findChildViewById returns the view as the declared type, so a view of another class under
      // guideline_center fails with a ClassCastException, not with the missing-view error.
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      AppCompatImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_blue_avatar;
      CircleImageView ivBlueAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueAvatar == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_red;
      AppCompatImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.iv_red_avatar;
      CircleImageView ivRedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRedAvatar == null) {
        break missingId;
      }

      id = R.id.tv_blue;
      AppCompatTextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_blue_name;
      TextView tvBlueName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueName == null) {
        break missingId;
      }

      id = R.id.tv_red;
      AppCompatTextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_red_name;
      TextView tvRedName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedName == null) {
        break missingId;
      }

      id = R.id.view_blue_center;
      View viewBlueCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueCenter == null) {
        break missingId;
      }

      id = R.id.view_red_center;
      View viewRedCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewRedCenter == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PopImMsgPkBinding((FrameLayout) rootView, bg, guidelineCenter, ivBlue, ivBlueAvatar, ivProgress, ivRed, ivRedAvatar, tvBlue, tvBlueName, tvRed, tvRedName, viewBlueCenter, viewRedCenter);
    }
    // The name comes from the root's Resources in package:type/entry form and is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

