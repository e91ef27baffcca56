package com.galviza.func.gonghui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.ui_component.horizontalRecyclerView.HorizontalRecyclerView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static FragmentGuildTabHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guild_tab_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildTabHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_recycler;
      HorizontalRecyclerView tabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabRecycler == null) {
        break missingId;
      }

      id = R.id.search_binding;
      View searchBinding = ViewBindings.findChildViewById(rootView, id);
      if (searchBinding == null) {
        break missingId;
      }
      LayoutGuildSearchHostBinding binding_searchBinding = LayoutGuildSearchHostBinding.bind(searchBinding);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.host_item_binding;
      View hostItemBinding = ViewBindings.findChildViewById(rootView, id);
      if (hostItemBinding == null) {
        break missingId;
      }
      ItemGuildHostBinding binding_hostItemBinding = ItemGuildHostBinding.bind(hostItemBinding);

      return new FragmentGuildTabHostBinding((LinearLayout) rootView, tabRecycler,
          binding_searchBinding, refreshLayout, binding_hostItemBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
