package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleRecyclerView;

/**
 * 幸运转盘面板 - 推荐
 */
public final class ValriLorFragmentRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SweetSimpleRecyclerView recyclerView;

  /**
   * Wraps a single SweetSimpleRecyclerView under a ConstraintLayout root. Both references are
   * final, so the binding never points at a different list.
   */
  public ValriLorFragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull SweetSimpleRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
