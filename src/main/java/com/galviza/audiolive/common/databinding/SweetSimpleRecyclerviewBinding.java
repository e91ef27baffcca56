/*
 * Binds a layout whose root is a SweetSimpleRecyclerView containing a RecyclerView under
 * R.id.rv_main, which bind finds and passes in as rvMain.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleRecyclerView;
import com.soldaren.melnorix.R;

/**
 * The root is the SweetSimpleRecyclerView itself. The caller supplies the rvMain, which is
 * stored as given.
 */
public final class SweetSimpleRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final SweetSimpleRecyclerView rootView;

  @NonNull
  public final RecyclerView rvMain;

  public SweetSimpleRecyclerviewBinding(@NonNull SweetSimpleRecyclerView rootView,
      @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SweetSimpleRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup: when rv_main is missing, the block is left and the exception
    // reports R.id.rv_main by its resource name.
    missingId: {
      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      // The cast requires rootView to be the SweetSimpleRecyclerView root, and a different view
      // type throws ClassCastException.
      return new SweetSimpleRecyclerviewBinding((SweetSimpleRecyclerView) rootView, rvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
