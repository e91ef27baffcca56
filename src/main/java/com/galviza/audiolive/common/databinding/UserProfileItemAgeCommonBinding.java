/*
 * Binds a FrameLayout-rooted gender and age badge whose child ids are R.id.sex_icon,
 * R.id.gender_age_layout and R.id.age_text. The fields sexIcon, genderAgeLayout and ageText match
 * those ids, and bind requires all three views.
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

  @NonNull
  public static UserProfileItemAgeCommonBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides the reported id. Each check overwrites id before searching, so
    // on the first null the exception names that view and the later views are never looked up.
    missingId: {
      id = R.id.sex_icon;
      AppCompatImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.gender_age_layout;
      LinearLayout genderAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeLayout == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      // The returned binding holds the same view objects found above, and rootView must be a
      // FrameLayout for the cast to pass.
      return new UserProfileItemAgeCommonBinding((FrameLayout) rootView, sexIcon, genderAgeLayout,
          ageText);
    }
    // The message joins a fixed prefix with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
