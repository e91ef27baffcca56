package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Has the same fields as the anchor list binding but a LinearLayout root, so the two are not
 * interchangeable where the root type matters.
 */
public final class FragmentGuildApplyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  public FragmentGuildApplyListBinding(@NonNull LinearLayout rootLayout,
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
