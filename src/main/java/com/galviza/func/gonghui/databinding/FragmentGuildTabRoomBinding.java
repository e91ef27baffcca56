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

  @NonNull
  public static FragmentGuildTabRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildTabRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      LayoutGuildSearchRoomBinding binding_searchBinding = LayoutGuildSearchRoomBinding.bind(searchBinding);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.room_item_binding;
      View roomItemBinding = ViewBindings.findChildViewById(rootView, id);
      if (roomItemBinding == null) {
        break missingId;
      }
      ItemGuildRoomBinding binding_roomItemBinding = ItemGuildRoomBinding.bind(roomItemBinding);

      return new FragmentGuildTabRoomBinding((LinearLayout) rootView, tabRecycler,
          binding_searchBinding, refreshLayout, binding_roomItemBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
