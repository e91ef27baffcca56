package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.ui_component.horizontalRecyclerView.HorizontalRecyclerView;

/**
 * Same shape as the host tab binding, with room search and room item bindings nested in place of
 * the host ones. Every reference is fixed at construction.
 */
public final class FragmentGuildTabRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HorizontalRecyclerView tabRecycler;

  @NonNull
  public final LayoutGuildSearchRoomBinding searchBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ItemGuildRoomBinding roomItemBinding;

  public FragmentGuildTabRoomBinding(@NonNull LinearLayout rootLayout,
      @NonNull HorizontalRecyclerView tabRecycler, @NonNull LayoutGuildSearchRoomBinding searchBinding,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ItemGuildRoomBinding roomItemBinding) {
    this.rootLayout = rootLayout;
    this.tabRecycler = tabRecycler;
    this.searchBinding = searchBinding;
    this.refreshLayout = refreshLayout;
    this.roomItemBinding = roomItemBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
