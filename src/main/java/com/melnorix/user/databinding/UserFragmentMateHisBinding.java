package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Wraps a LinearLayout root and one SweetRefreshRecyclerView. The constructor stores both as
 * given, without checks.
 */
public final class UserFragmentMateHisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  public UserFragmentMateHisBinding(@NonNull LinearLayout rootView,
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
