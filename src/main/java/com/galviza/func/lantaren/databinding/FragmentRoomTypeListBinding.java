package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

/**
 * Binds a ProgressButton and a RecyclerView with their FrameLayout root. None of these can be
 * reassigned after construction.
 */
public final class FragmentRoomTypeListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressButton progressButton;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentRoomTypeListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton progressButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressButton = progressButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout root, not the RecyclerView.
    return rootView;
  }
}
