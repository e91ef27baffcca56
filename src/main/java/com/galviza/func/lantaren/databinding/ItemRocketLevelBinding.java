/*
 * Binds a FrameLayout root and six children: an inner ConstraintLayout, three ImageViews and two
 * TextViews. inflate builds the tree, and bind resolves cl_root_view, iv_lock, iv_right,
 * iv_rocket, tv_level and tv_percent in that order, returning a binding only when all six are
 * found.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_rocket_level.xml.
 */
public final class ItemRocketLevelBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot; distinct from clRootView, which is a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child under the outer root, not the root itself; code that needs the ConstraintLayout uses
   * this field rather than getRoot.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPercent;

  private ItemRocketLevelBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRootView, @NonNull ImageView ivLock, @NonNull ImageView ivRight, @NonNull ImageView ivRocket, @NonNull TextView tvLevel, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.ivLock = ivLock;
    this.ivRight = ivRight;
    this.ivRocket = ivRocket;
    this.tvLevel = tvLevel;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRocketLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRocketLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this item's own root, which bind then casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.item_rocket_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRocketLevelBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the remaining checks; with cl_root_view through iv_rocket
    // present but tv_level absent, the fifth check breaks and id still equals R.id.tv_level when
    // the message is built.
    missingId: {
      id = R.id.cl_root_view;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new ItemRocketLevelBinding((FrameLayout) rootView, clRootView, ivLock, ivRight, ivRocket, tvLevel, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
