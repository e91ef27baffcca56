/*
 * Binds fragment_user_badges_list_v2, which has a ConstraintLayout root over a divider view, a
 * CoordinatorLayout container, an image and a SweetRefreshRecyclerView. inflate builds and
 * optionally attaches the tree, then hands it to bind. bind resolves the four children in order
 * and builds the binding only if all are present; otherwise it throws with the first missing id's
 * name.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class FragmentUserBadgesListV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as plain View, so any view class at the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final SweetRefreshRecyclerView rvBadges;

  /**
   * A CoordinatorLayout is not a ConstraintLayout, so container is always a different view
   * from the root, and getRoot never returns it.
   */
  public FragmentUserBadgesListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull CoordinatorLayout container,
      @NonNull ImageView ivTop, @NonNull SweetRefreshRecyclerView rvBadges) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.ivTop = ivTop;
    this.rvBadges = rvBadges;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBadgesListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBadgesListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_user_badges_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBadgesListV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are missing: divider first,
      // then container, iv_top and rv_badges.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.container;
      // The generic result is cast to CoordinatorLayout on assignment, so a view of another class
      // at this id throws ClassCastException instead of reaching the null check below.
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_badges;
      SweetRefreshRecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the lookups never inspect rootView itself.
      return new FragmentUserBadgesListV2Binding((ConstraintLayout) rootView, divider,
          container, ivTop, rvBadges);
    }
    // Only a break reaches here, and the message names the resource of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
