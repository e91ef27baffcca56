package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

/**
 * The root is the SweetRefreshRecyclerView itself. The recyclerView and refreshLayout are supplied
 * by the caller and stored as given, with no lookup or check here.
 */
public final class SweetRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final SweetRefreshRecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public SweetRefreshRecyclerviewBinding(@NonNull SweetRefreshRecyclerView rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SweetRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new SweetRefreshRecyclerviewBinding((SweetRefreshRecyclerView) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
