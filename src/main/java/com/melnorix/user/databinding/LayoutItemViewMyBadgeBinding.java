package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientColorTextView;

/**
 * Holds four child views of a badge cell, gradientText being a GradientColorTextView. It is built
 * only through the constructor, which stores each argument as given without checks.
 */
public final class LayoutItemViewMyBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final GradientColorTextView gradientText;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView nameText;

  public LayoutItemViewMyBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull GradientColorTextView gradientText,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.gradientText = gradientText;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
