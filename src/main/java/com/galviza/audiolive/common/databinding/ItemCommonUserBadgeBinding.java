/*
 * Inflates or wraps the badge item layout and exposes its ConstraintLayout root and the badge
 * image view as final fields. The two-argument inflate inflates without attaching and resolves the
 * image inline. The three-argument inflate can attach the root to the parent and then defers to
 * bind. Both paths throw a NullPointerException naming the resource when iv_badge is absent.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemCommonUserBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBadge;

  public ItemCommonUserBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBadge) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonUserBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Parent is passed only so the inflater can build the root's layout params; with false the
    // root is never attached by this overload.
    View rootView = inflater.inflate(R.layout.item_common_user_badge, parent, false);
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemCommonUserBadgeBinding((ConstraintLayout) rootView, ivBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommonUserBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false, because inflating with true would
    // return the parent rather than the item root that bind needs.
    View root = inflater.inflate(R.layout.item_common_user_badge, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonUserBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      return new ItemCommonUserBadgeBinding((ConstraintLayout) rootView, ivBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
