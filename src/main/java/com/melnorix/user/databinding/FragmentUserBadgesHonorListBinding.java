package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Pairs imageEmpty with a SweetRefreshRecyclerView under one ConstraintLayout root.
 */
public final class FragmentUserBadgesHonorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  public FragmentUserBadgesHonorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEmpty, @NonNull SweetRefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageEmpty = imageEmpty;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the ConstraintLayout root, not the recycler view, as the view to attach.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
