/*
 * Binds the activity_base_title layout, whose ConstraintLayout root holds a top background image,
 * a title bar and a frame container. inflate builds the views and defers to bind, which looks the
 * three ids up in a fixed order, iv_bg_top, title_bar, container, and stops at the first one
 * absent. The title bar is not kept as a raw view but wrapped in its own
 * LayoutTitleBarHolderBinding, so its children are reached through titleBar.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View binding of layout activity_base_title.
 */
public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgTop;

  /**
   * Exposed as a nested binding rather than a View; it is built by
   * LayoutTitleBarHolderBinding.bind from the title_bar view found in bind.
   */
  @NonNull
  public final LayoutTitleBarHolderBinding titleBar;

  @NonNull
  public final FrameLayout container;

  public ActivityBaseTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgTop, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.ivBgTop = ivBgTop;
    this.titleBar = titleBar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a view is missing the break reaches the throw
    // with that view's id, and the message reports the first absent one, for example container if
    // the other two were found.
    missingId: {
      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarHolderBinding binding_titleBar = LayoutTitleBarHolderBinding.bind(titleBar);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityBaseTitleBinding((ConstraintLayout) rootView, ivBgTop, binding_titleBar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

