package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * CP task row: icon, title, description and a divider. The divider is typed as plain View, so any
 * view class can serve as it in the layout. There is no bind method, so instances come only from
 * the constructor.
 */
public final class LayoutItemCpTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView taskIcon;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final View taskDivider;

  public LayoutItemCpTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView taskIcon, @NonNull TextView taskTitle,
      @NonNull TextView taskDesc, @NonNull View taskDivider) {
    this.rootView = rootView;
    this.taskIcon = taskIcon;
    this.taskTitle = taskTitle;
    this.taskDesc = taskDesc;
    this.taskDivider = taskDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
