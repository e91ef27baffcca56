/*
 * Binds fragment_user_center_badge, which has a NestedScrollView, an image, two AppCompatTextViews
 * and a plain RecyclerView under a ConstraintLayout root. inflate builds and optionally attaches
 * the tree and delegates to bind. bind resolves each id in order and returns the binding only when
 * all five are found; otherwise it throws with the missing id's resource name.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentUserCenterBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView emptyLl;

  @NonNull
  public final AppCompatImageView ivHonor;

  /**
   * numPoints and numRank share a type, so the constructor cannot detect them being passed in the
   * wrong order; bind keeps them apart by id.
   */
  @NonNull
  public final AppCompatTextView numPoints;

  @NonNull
  public final AppCompatTextView numRank;

  @NonNull
  public final RecyclerView rvBadges;

  /**
   * rvBadges is the plain AndroidX RecyclerView, not the SweetRefreshRecyclerView used by the
   * list bindings, so code written against that type does not apply here.
   */
  public FragmentUserCenterBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView emptyLl, @NonNull AppCompatImageView ivHonor,
      @NonNull AppCompatTextView numPoints, @NonNull AppCompatTextView numRank,
      @NonNull RecyclerView rvBadges) {
    // Assigns the arguments directly; no field is checked or changed later.
    this.rootView = rootView;
    this.emptyLl = emptyLl;
    this.ivHonor = ivHonor;
    this.numPoints = numPoints;
    this.numRank = numRank;
    this.rvBadges = rvBadges;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only, so the view returned and later attached is the layout root.
    View root = inflater.inflate(R.layout.fragment_user_center_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty_ll is resolved first, so it is the id reported when every child is missing.
      id = R.id.empty_ll;
      NestedScrollView emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.iv_honor;
      AppCompatImageView ivHonor = ViewBindings.findChildViewById(rootView, id);
      if (ivHonor == null) {
        break missingId;
      }

      // num_points is looked up before num_rank, and each result goes into the constructor slot of
      // the same name.
      id = R.id.num_points;
      AppCompatTextView numPoints = ViewBindings.findChildViewById(rootView, id);
      if (numPoints == null) {
        break missingId;
      }

      id = R.id.num_rank;
      AppCompatTextView numRank = ViewBindings.findChildViewById(rootView, id);
      if (numRank == null) {
        break missingId;
      }

      id = R.id.rv_badges;
      // Cast to the AndroidX RecyclerView, so any subclass at rv_badges is accepted.
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentUserCenterBadgeBinding((ConstraintLayout) rootView, emptyLl, ivHonor,
          numPoints, numRank, rvBadges);
    }
    // Reached only through a break; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
