package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * CP task section binding: a ConstraintLayout root plus recyclerCpTaskProgress. There is no bind
 * method, so instances come only from the constructor.
 */
public final class LayoutCpTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerCpTaskProgress;

  public LayoutCpTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerCpTaskProgress) {
    this.rootView = rootView;
    this.recyclerCpTaskProgress = recyclerCpTaskProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
