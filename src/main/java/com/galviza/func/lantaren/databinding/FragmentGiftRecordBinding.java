/*
 * Binds the gift-record layout, fragment_gift_record: a ConstraintLayout root with a back
 * AppCompatImageView (iv_back) and a ViewPager2 (vp2). inflate creates the layout and hands the
 * root to bind. bind looks up iv_back, then vp2, and returns the binding once both exist. If
 * either is missing, bind throws a NullPointerException naming the first one absent.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldaren.melnorix.R;

public final class FragmentGiftRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ViewPager2 vp2;

  public FragmentGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate. No container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation. The addView below runs only for
    // attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_back is checked first, so if both views are missing the message names iv_back.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups. Another root type throws
      // ClassCastException.
      return new FragmentGiftRecordBinding((ConstraintLayout) rootView, ivBack, vp2);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
