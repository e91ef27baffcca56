package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Same fields as UserItemAgeCommonBinding, but built only through the constructor. The caller
 * passes every view and none is looked up here.
 */
public final class UserProfileItemAgeCommonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView sexIcon;

  @NonNull
  public final LinearLayout genderAgeLayout;

  @NonNull
  public final TextView ageText;

  public UserProfileItemAgeCommonBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView sexIcon, @NonNull LinearLayout genderAgeLayout,
      @NonNull TextView ageText) {
    this.rootView = rootView;
    this.sexIcon = sexIcon;
    this.genderAgeLayout = genderAgeLayout;
    this.ageText = ageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
