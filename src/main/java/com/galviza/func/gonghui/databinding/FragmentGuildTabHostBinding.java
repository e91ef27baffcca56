package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.ui_component.horizontalRecyclerView.HorizontalRecyclerView;

/**
 * Holds a horizontal tab row and a refresh layout, plus nested bindings for the search bar and a
 * host item. The nested bindings are kept as binding objects, not as views.
 */
public final class FragmentGuildTabHostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HorizontalRecyclerView tabRecycler;

  @NonNull
  public final LayoutGuildSearchHostBinding searchBinding;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ItemGuildHostBinding hostItemBinding;

  public FragmentGuildTabHostBinding(@NonNull LinearLayout rootLayout,
      @NonNull HorizontalRecyclerView tabRecycler, @NonNull LayoutGuildSearchHostBinding searchBinding,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ItemGuildHostBinding hostItemBinding) {
    this.rootLayout = rootLayout;
    this.tabRecycler = tabRecycler;
    this.searchBinding = searchBinding;
    this.refreshLayout = refreshLayout;
    this.hostItemBinding = hostItemBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
