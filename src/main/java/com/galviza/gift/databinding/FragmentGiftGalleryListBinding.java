/*
 * Binds fragment_gift_gallery_list: a FrameLayout root with an emptyState nested binding, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads inflate detached and pass the root
 * to bind. bind checks the three ids in order and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.audiolive.common.databinding.LoadsirEmptyWhiteTextBinding;

public final class FragmentGiftGalleryListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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

  @NonNull
  public static FragmentGiftGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_gift_gallery_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftGalleryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The empty_state view is found as a plain View and then wrapped, so the field holds a
      // LoadsirEmptyWhiteTextBinding, not the view.
      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      LoadsirEmptyWhiteTextBinding binding_emptyState = LoadsirEmptyWhiteTextBinding.bind(emptyState);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh_layout view must be a SmartRefreshLayout or a subclass, or the generic cast
      // throws ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentGiftGalleryListBinding((FrameLayout) rootView, binding_emptyState,
          recyclerView, refreshLayout);
    }
    // For example, a layout with empty_state but no recycler_view names recycler_view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
