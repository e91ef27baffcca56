/*
 * Inflates fragment_guild_tab_room into a LinearLayout and exposes a HorizontalRecyclerView, a
 * SmartRefreshLayout and two included views wrapped in their own bindings:
 * LayoutGuildSearchRoomBinding for the search bar and ItemGuildRoomBinding for the title line.
 * Both inflate overloads finish in bind, which checks list, search_bar, swipe_refresh and
 * title_line in that order and throws on the first that is absent.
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

public final class FragmentGuildTabRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HorizontalRecyclerView list;

  @NonNull
  public final LayoutGuildSearchRoomBinding searchBar;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final ItemGuildRoomBinding titleLine;

  public FragmentGuildTabRoomBinding(@NonNull LinearLayout rootLayout,
      @NonNull HorizontalRecyclerView list, @NonNull LayoutGuildSearchRoomBinding searchBar,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull ItemGuildRoomBinding titleLine) {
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
  public static FragmentGuildTabRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildTabRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The flag is honoured by addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_guild_tab_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildTabRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      HorizontalRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The include is fetched as a plain View and wrapped only afterwards, so this null check
      // catches a missing include under its own id, search_bar.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      LayoutGuildSearchRoomBinding binding_searchBinding = LayoutGuildSearchRoomBinding.bind(searchBar);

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
      // The title_line view is wrapped by ItemGuildRoomBinding, so it must carry the children that
      // binding looks for in a room list item.
      ItemGuildRoomBinding binding_roomItemBinding = ItemGuildRoomBinding.bind(titleLine);

      return new FragmentGuildTabRoomBinding((LinearLayout) rootView, list,
          binding_searchBinding, swipeRefresh, binding_roomItemBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
