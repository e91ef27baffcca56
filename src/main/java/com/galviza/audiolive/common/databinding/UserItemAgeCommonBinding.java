/*
 * Binds a FrameLayout-rooted gender and age badge and exposes an image, a LinearLayout and an age
 * TextView. bind looks these up by R.id.iv_sex, R.id.ll_gender_age and R.id.tv_age and stores them
 * under differently named fields.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class UserItemAgeCommonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView sexIcon;

  @NonNull
  public final LinearLayout genderAgeLayout;

  @NonNull
  public final TextView ageText;

  public UserItemAgeCommonBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static UserItemAgeCommonBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and each null exits the block at once, so id names the first
    // view that is missing. For example, if iv_sex is found and ll_gender_age is absent, the error
    // names ll_gender_age and tv_age is never searched.
    missingId: {
      id = R.id.iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_gender_age;
      LinearLayout llGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (llGenderAge == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout and must be that type.
      return new UserItemAgeCommonBinding((FrameLayout) rootView, ivSex, llGenderAge, tvAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
