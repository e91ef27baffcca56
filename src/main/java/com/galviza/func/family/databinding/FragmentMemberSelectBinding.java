/*
 * Inflates or wraps fragment_member_select, exposing a back icon, a select-all checkbox, a
 * divider, an srrv list and a FrameLayout confirm button under a ConstraintLayout root. bind
 * checks the five child views in order. It either hands them to the constructor or throws a
 * NullPointerException for the first one missing.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class FragmentMemberSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout confirmButton;

  /**
   * Held as a plain View, so bind accepts any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatCheckBox selectAllCheck;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  public FragmentMemberSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout confirmButton, @NonNull View divider,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatCheckBox selectAllCheck,
      @NonNull SweetRefreshRecyclerView srrv) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.ivBack = ivBack;
    this.selectAllCheck = selectAllCheck;
    this.srrv = srrv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so this returns the inflated root rather than parent. Attaching,
    // if asked, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      FrameLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The divider lookup runs only if confirm_button was found. An absent divider sets id here,
      // and the break reports divider, not any later id.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.select_all_check;
      AppCompatCheckBox selectAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheck == null) {
        break missingId;
      }

      id = R.id.srrv;
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      // All five views were found, so the cast of the root to ConstraintLayout is the only step
      // left that can fail, with ClassCastException.
      return new FragmentMemberSelectBinding((ConstraintLayout) rootView, confirmButton, divider,
          ivBack, selectAllCheck, srrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
