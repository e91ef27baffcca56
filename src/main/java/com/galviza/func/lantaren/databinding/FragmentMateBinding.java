package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentMateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countText;

  /**
   * contentGroup is a ConstraintLayout Group. Visibility set on it is applied to every view it
   * references, which can override visibility set on those views directly.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ViewPager2 pager;

  /**
   * This takes eleven positional arguments with repeated types: two LinearLayouts, two ImageViews
   * and three TextViews. A swap between same-typed arguments compiles and binds the wrong view.
   */
  public FragmentMateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout buttonLayout, @NonNull View divider,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull TextView countText, @NonNull Group contentGroup, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.buttonLayout = buttonLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.countText = countText;
    this.contentGroup = contentGroup;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
