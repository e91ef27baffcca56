/*
 * Binds the dialog_rec_room_v3 layout under a ConstraintLayout root and exposes thirteen child
 * views as typed fields. inflate creates the tree and calls bind. bind looks up each id in the
 * same order as the constructor parameters and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id. Because lookups stop at
 * the first failure, a layout missing both click_area and tv_name reports only click_area.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Binding with five CircleImageView slots, avatar1 to photoView, plus a cover, a close icon, a divider
 * and several text views.
 */
public final class DialogRecRoomV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Numbering starts at 1. In the constructor, photoView comes after tvTip rather than after
   * avatar4.
   */
  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  @NonNull
  public final CircleImageView avatar3;

  @NonNull
  public final CircleImageView avatar4;

  /**
   * A ConstraintLayout found among the root's descendants, so it is a different view from rootView
   * even though both share a type.
   */
  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View segmentLine;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final CircleImageView photoView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvName;

  /**
   * All parameters are positional: five share CircleImageView and four share TextView, so a swap
   * among same-typed arguments compiles and silently binds the wrong views.
   */
  public DialogRecRoomV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar1, @NonNull CircleImageView avatar2,
      @NonNull CircleImageView avatar3, @NonNull CircleImageView avatar4,
      @NonNull ConstraintLayout clickArea, @NonNull ImageView ivLogo,
      @NonNull View segmentLine, @NonNull AppCompatImageView close,
      @NonNull TextView ok, @NonNull TextView tvTip,
      @NonNull CircleImageView photoView, @NonNull TextView message, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.clickArea = clickArea;
    this.ivLogo = ivLogo;
    this.segmentLine = segmentLine;
    this.close = close;
    this.ok = ok;
    this.tvTip = tvTip;
    this.photoView = photoView;
    this.message = message;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecRoomV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecRoomV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rec_room_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecRoomV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow constructor order, so a failure points at the first absent child; if
      // avatar3 is missing, for example, the break comes after avatar1 and avatar2 were found.
      id = R.id.avatar1;
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      CircleImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      CircleImageView avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.click_area;
      ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.segment_line;
      View segmentLine = ViewBindings.findChildViewById(rootView, id);
      if (segmentLine == null) {
        break missingId;
      }

      // R.id constants are app-wide, so close and ok are the same ints other layouts use; R.id.ok
      // is also looked up by DialogNotificationOpenBinding as a ProgressButton. Each search is
      // confined to its own rootView, so each binding finds its own view.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ok;
      // The generic result is assigned to TextView; a view with this id but an incompatible class
      // would throw ClassCastException here instead of yielding null.
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.photo_view;
      CircleImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root other than a ConstraintLayout.
      return new DialogRecRoomV3Binding((ConstraintLayout) rootView, avatar1, avatar2, avatar3, avatar4,
          clickArea, ivLogo, segmentLine, close, ok, tvTip, photoView, message,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
