/*
 * Inflates fragment_guild_tab_host, a LinearLayout holding a HorizontalRecyclerView, a
 * SmartRefreshLayout and two included sub-layouts, the search bar and the title line, each exposed
 * through its own binding class. bind finds every child by id in order. For each of the two
 * included views, it passes the found view to that class's bind before moving on. Only the
 * three-argument inflate exists here.
 */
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

public final class FragmentGuildTabHostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HorizontalRecyclerView list;

  @NonNull
  public final LayoutGuildSearchHostBinding searchBar;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final ItemGuildHostBinding titleLine;

  public FragmentGuildTabHostBinding(@NonNull LinearLayout rootLayout,
      @NonNull HorizontalRecyclerView list, @NonNull LayoutGuildSearchHostBinding searchBar,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull ItemGuildHostBinding titleLine) {
    this.rootLayout = rootLayout;
    this.list = list;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentGuildTabHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the inflater from attaching.
    // A caller passing true must also pass a parent, or addView fails on null.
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
      id = R.id.list;
      HorizontalRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Looked up as a plain View because the next line wraps it in LayoutGuildSearchHostBinding.
      // The null check runs first, so a missing include is reported as search_bar.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      LayoutGuildSearchHostBinding binding_searchBinding = LayoutGuildSearchHostBinding.bind(searchBar);

      id = R.id.swipe_refresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }
      // The title_line view is wrapped by ItemGuildHostBinding, so it must hold the children that
      // binding expects of a host list item.
      ItemGuildHostBinding binding_hostItemBinding = ItemGuildHostBinding.bind(titleLine);

      return new FragmentGuildTabHostBinding((LinearLayout) rootView, list,
          binding_searchBinding, swipeRefresh, binding_hostItemBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
