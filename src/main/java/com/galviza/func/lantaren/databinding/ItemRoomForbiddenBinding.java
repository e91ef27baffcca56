/*
 * Binds a ConstraintLayout root and seven children: four ImageViews, two TextViews and a
 * ProgressButton. inflate creates the tree and hands the root to bind, which searches
 * iv_aristocrat, iv_avatar, iv_gender, iv_level, tv_btn, tv_name and tv_time in that order and
 * builds a binding only when every one is present.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_room_forbidden.xml.
 */
public final class ItemRoomForbiddenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAristocrat;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Looked up as ProgressButton, so the view with id tv_btn must be of that class or a subclass;
   * otherwise bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ProgressButton tvBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only after all seven lookups in bind succeed.
   */
  private ItemRoomForbiddenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAristocrat, @NonNull ImageView ivAvatar, @NonNull ImageView ivGender, @NonNull ImageView ivLevel, @NonNull ProgressButton tvBtn, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAristocrat = ivAristocrat;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.tvBtn = tvBtn;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomForbiddenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the returned view is this item's root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_room_forbidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomForbiddenBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before searching; with the four image views found but tv_btn absent, the
    // fifth check breaks with id equal to R.id.tv_btn, and the two text views are never looked up.
    missingId: {
      id = R.id.iv_aristocrat;
      ImageView ivAristocrat = ViewBindings.findChildViewById(rootView, id);
      if (ivAristocrat == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      ProgressButton tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRoomForbiddenBinding((ConstraintLayout) rootView, ivAristocrat, ivAvatar, ivGender, ivLevel, tvBtn, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
