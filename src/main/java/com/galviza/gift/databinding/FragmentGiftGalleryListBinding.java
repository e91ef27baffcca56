package com.galviza.gift.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.audiolive.common.databinding.LoadsirEmptyWhiteTextBinding;

/**
 * List binding with a SmartRefreshLayout, a RecyclerView and a nested empty-state binding. It has
 * the same fields and order as FragmentTitledGiftListBinding.
 */
public final class FragmentGiftGalleryListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * emptyState is a binding object, not a view; its root comes from its own getRoot.
   */
  @NonNull
  public final LoadsirEmptyWhiteTextBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentGiftGalleryListBinding(@NonNull FrameLayout rootView,
      @NonNull LoadsirEmptyWhiteTextBinding emptyState, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
