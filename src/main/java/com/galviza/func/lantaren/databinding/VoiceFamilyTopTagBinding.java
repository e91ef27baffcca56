/*
 * Binds a two-view tag layout. bind requires bg_fl and then iv_tag under the given root and
 * returns them with the root, or throws a NullPointerException naming the first of the two that is
 * missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class VoiceFamilyTopTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgFl;

  @NonNull
  public final AppCompatImageView ivTag;

  /**
   * Stores the given views without checking them.
   */
  public VoiceFamilyTopTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bgFl, @NonNull AppCompatImageView ivTag) {
    this.rootView = rootView;
    this.bgFl = bgFl;
    this.ivTag = ivTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceFamilyTopTagBinding bind(@NonNull View rootView) {
    int id;
    // With both ids absent, only bg_fl is reported, because the search stops at the first failure.
    missingId: {
      id = R.id.bg_fl;
      FrameLayout bgFl = ViewBindings.findChildViewById(rootView, id);
      if (bgFl == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VoiceFamilyTopTagBinding((ConstraintLayout) rootView, bgFl, ivTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
