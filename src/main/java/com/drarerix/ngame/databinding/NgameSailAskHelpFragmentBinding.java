package com.drarerix.ngame.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * View binding for the ask-help fragment: a refreshable list plus a view for the empty state.
 */
public final class NgameSailAskHelpFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  @NonNull
  public final View emptyView;

  /**
   * Only stores the given views; no lookup happens here.
   */
  public NgameSailAskHelpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SweetRefreshRecyclerView recyclerView, @NonNull View emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The fragment's ConstraintLayout root.
    return rootView;
  }

}
