package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Binding for the V2 badges list layout. Unlike the honor list binding, it also exposes a
 * CoordinatorLayout and a divider.
 */
public final class FragmentUserBadgesListV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  /**
   * A CoordinatorLayout is not a ConstraintLayout, so coordinatorLayout is always a different view
   * from the root, and getRoot never returns it.
   */
  public FragmentUserBadgesListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imageEmpty, @NonNull SweetRefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.divider = divider;
    this.coordinatorLayout = coordinatorLayout;
    this.imageEmpty = imageEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
