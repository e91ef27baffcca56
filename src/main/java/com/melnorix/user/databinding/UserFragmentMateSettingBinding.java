package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * firstItem, secondItem and thirdItem are separate LayoutItemSettingOnlyBinding instances with
 * their own views. Their titleView and switchView fields never point at each other's views.
 */
public final class UserFragmentMateSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LayoutItemSettingOnlyBinding firstItem;

  @NonNull
  public final LayoutItemSettingOnlyBinding secondItem;

  @NonNull
  public final LayoutItemSettingOnlyBinding thirdItem;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters run rootView, contentLayout, containerLayout, avatarImage, unlike the field order.
   * Keep positional calls in this order.
   */
  public UserFragmentMateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout containerLayout,
      @NonNull ImageView avatarImage, @NonNull LayoutItemSettingOnlyBinding firstItem,
      @NonNull LayoutItemSettingOnlyBinding secondItem,
      @NonNull LayoutItemSettingOnlyBinding thirdItem, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
