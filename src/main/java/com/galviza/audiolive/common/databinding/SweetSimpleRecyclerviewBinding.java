package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleRecyclerView;

/**
 * The root is the SweetSimpleRecyclerView itself. The caller supplies the recyclerView, which is
 * stored as given.
 */
public final class SweetSimpleRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final SweetSimpleRecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public SweetSimpleRecyclerviewBinding(@NonNull SweetSimpleRecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
