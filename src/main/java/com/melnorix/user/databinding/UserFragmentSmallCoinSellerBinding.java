package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Binds a ConstraintLayout root to its refreshable list and a label. The fields are final and set
 * only in the constructor.
 */
public final class UserFragmentSmallCoinSellerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView recyclerView;

  @NonNull
  public final TextView sellerText;

  public UserFragmentSmallCoinSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SweetRefreshRecyclerView recyclerView, @NonNull TextView sellerText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sellerText = sellerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
