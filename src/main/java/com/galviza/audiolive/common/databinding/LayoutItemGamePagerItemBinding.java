package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class LayoutItemGamePagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Constructor order (ivCover, ivIcon, avatar, layoutInfo, tvName, tvDesc) differs from field
   * order. ivCover/ivIcon and tvName/tvDesc share types, so a swap compiles silently.
   */
  public LayoutItemGamePagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivIcon,
      @NonNull CircleImageView avatar, @NonNull LinearLayout layoutInfo,
      @NonNull TextView tvName, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.avatar = avatar;
    this.layoutInfo = layoutInfo;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
