package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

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
}
