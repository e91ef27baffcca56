package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleRecyclerView;

/**
 * ConstraintLayout root wrapping one SweetSimpleRecyclerView. getRoot returns the layout, not the
 * list.
 */
public final class FragmentGiftRecordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SweetSimpleRecyclerView recyclerView;

  public FragmentGiftRecordListBinding(@NonNull ConstraintLayout rootView,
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
