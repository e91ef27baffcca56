package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root with a list, a refresh layout and an empty-state view.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView exploreList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewEmpty;

  public FragmentExploreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView exploreList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.exploreList = exploreList;
    this.refreshLayout = refreshLayout;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
