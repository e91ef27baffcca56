package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.galviza.ui_component.widget.FixDragLayout;

/**
 * Holds a loading bar and a refreshable recycler view under a FixDragLayout root. getRoot returns
 * that root typed as View.
 */
public final class FragmentGuildAnchorListBinding implements ViewBinding {
  @NonNull
  public final FixDragLayout rootLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  public FragmentGuildAnchorListBinding(@NonNull FixDragLayout rootLayout,
      @NonNull ProgressBar loadingBar, @NonNull SweetRefreshRecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
