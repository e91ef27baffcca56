/*
 * Binds fragment_user_badges_honor_list, exposing one image and one SweetRefreshRecyclerView below
 * a ConstraintLayout root. inflate creates the tree, optionally attaches it and delegates to bind,
 * which needs both ids present below the root.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

/**
 * Pairs ivTop with a SweetRefreshRecyclerView under one ConstraintLayout root.
 */
public final class FragmentUserBadgesHonorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final SweetRefreshRecyclerView rvBadges;

  public FragmentUserBadgesHonorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTop, @NonNull SweetRefreshRecyclerView rvBadges) {
    // Stores the views exactly as given; only bind checks that they exist.
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.rvBadges = rvBadges;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBadgesHonorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBadgesHonorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, if requested, happens separately through
    // addView.
    View root = inflater.inflate(R.layout.fragment_user_badges_honor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBadgesHonorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_top is checked first, so if both views are absent the error names iv_top.
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The result is cast to SweetRefreshRecyclerView, so a plain RecyclerView at this id throws
      // ClassCastException rather than reaching the null check.
      id = R.id.rv_badges;
      SweetRefreshRecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast requires a ConstraintLayout as the layout's
      // outermost element.
      return new FragmentUserBadgesHonorListBinding((ConstraintLayout) rootView, ivTop,
          rvBadges);
    }
    // id still holds the failing lookup's id here, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
