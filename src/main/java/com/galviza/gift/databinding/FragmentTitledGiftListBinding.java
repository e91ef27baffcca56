/*
 * Binds fragment_titled_gift_list. Both inflate overloads inflate detached and hand the
 * FrameLayout root to bind, which finds no_data_layout, rv_gifts and sr_layout in that order. bind
 * wraps the first in its nested binding and throws a NullPointerException naming the first absent
 * id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.audiolive.common.databinding.LoadsirEmptyWhiteTextBinding;
import com.soldaren.melnorix.R;

/**
 * Same fields and constructor order as FragmentGiftGalleryListBinding. noDataLayout is a nested
 * binding object rather than a view.
 */
public final class FragmentTitledGiftListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadsirEmptyWhiteTextBinding noDataLayout;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final SmartRefreshLayout srLayout;

  public FragmentTitledGiftListBinding(@NonNull FrameLayout rootView,
      @NonNull LoadsirEmptyWhiteTextBinding noDataLayout, @NonNull RecyclerView rvGifts,
      @NonNull SmartRefreshLayout srLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.rvGifts = rvGifts;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitledGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitledGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root, which bind casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_titled_gift_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitledGiftListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Found as a plain View first; only after that is it bound as a
      // LoadsirEmptyWhiteTextBinding.
      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // binding_emptyState holds the wrapped no_data_layout and becomes the noDataLayout field.
      LoadsirEmptyWhiteTextBinding binding_emptyState = LoadsirEmptyWhiteTextBinding.bind(noDataLayout);

      id = R.id.rv_gifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      // sr_layout must be a SmartRefreshLayout or a subclass, or the generic cast throws
      // ClassCastException.
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      return new FragmentTitledGiftListBinding((FrameLayout) rootView, binding_emptyState,
          rvGifts, srLayout);
    }
    // For example, if rv_gifts is absent, id still holds R.id.rv_gifts, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
