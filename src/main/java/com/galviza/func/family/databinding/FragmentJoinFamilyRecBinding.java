package com.galviza.func.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Holds a ConstraintLayout root and its refreshing list. The caller supplies both, and neither can
 * be reassigned later.
 */
public final class FragmentJoinFamilyRecBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  public FragmentJoinFamilyRecBinding(@NonNull ConstraintLayout rootView,
      @NonNull SweetRefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same object as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
