/*
 * Binds a layout whose root is a SweetRefreshRecyclerView holding a RecyclerView under
 * R.id.rv_main and a SmartRefreshLayout under R.id.srl. bind looks up both under rootView and
 * hands them to the constructor, so callers who use bind get views taken from the tree rather than
 * passed in by hand.
 */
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
 * The root is the SweetRefreshRecyclerView itself. The rvMain and srl are supplied
 * by the caller and stored as given, with no lookup or check here.
 */
public final class SweetRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final SweetRefreshRecyclerView rootView;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SmartRefreshLayout srl;

  public SweetRefreshRecyclerviewBinding(@NonNull SweetRefreshRecyclerView rootView,
      @NonNull RecyclerView rvMain, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.srl = srl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SweetRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // rv_main is checked before srl. If both are absent, id is left at R.id.rv_main and only that
    // name appears in the exception.
    missingId: {
      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // rootView must itself be a SweetRefreshRecyclerView, or this cast throws
      // ClassCastException.
      return new SweetRefreshRecyclerviewBinding((SweetRefreshRecyclerView) rootView, rvMain,
          srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
