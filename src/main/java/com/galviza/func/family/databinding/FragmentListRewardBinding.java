package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * The root here is a LinearLayout holding one SweetRefreshRecyclerView. All fields are final and
 * set only by the constructor.
 */
public final class FragmentListRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  public FragmentListRewardBinding(@NonNull LinearLayout rootView,
      @NonNull SweetRefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
