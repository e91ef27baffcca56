package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.soldaren.melnorix.R;

/**
 * getRoot returns the ConstraintLayout passed in as rootView.
 */
public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShadow;

  /**
   * titleBar is a nested binding for an included layout, not a View; reach its views through its
   * own fields.
   */
  @NonNull
  public final LayoutTitleBarHolderBinding titleBar;

  public ActivityBaseTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShadow, @NonNull LayoutTitleBarHolderBinding titleBar) {
    this.rootView = rootView;
    this.ivShadow = ivShadow;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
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
    missingId: {
      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarHolderBinding binding_titleBar = LayoutTitleBarHolderBinding.bind(titleBar);

      return new ActivityBaseTitleBinding((ConstraintLayout) rootView, ivShadow, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
