package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SweetImageView;

public final class WidgetRocketProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatImageView ivBooster;

  @NonNull
  public final SweetImageView ivRocketProgress;

  @NonNull
  public final AppCompatTextView percenttext;

  @NonNull
  public final AppCompatImageView rocketIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is ivBooster, ivRocketProgress, rocketIcon, percenttext, countText, titleText,
   * not the field order. ivBooster and rocketIcon share a type, as do countText and titleText, so
   * swaps compile.
   */
  public WidgetRocketProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBooster, @NonNull SweetImageView ivRocketProgress,
      @NonNull AppCompatImageView rocketIcon, @NonNull AppCompatTextView percenttext,
      @NonNull TextView countText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.ivBooster = ivBooster;
    this.ivRocketProgress = ivRocketProgress;
    this.percenttext = percenttext;
    this.rocketIcon = rocketIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
