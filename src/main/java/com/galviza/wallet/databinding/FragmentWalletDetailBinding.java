package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.ui_component.widget.FixDragLayout;

/**
 * The root is a FixDragLayout, but getRoot exposes it only as a View. Read rootView directly when
 * the FixDragLayout type is needed.
 */
public final class FragmentWalletDetailBinding implements ViewBinding {
  @NonNull
  public final FixDragLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final RecyclerView walletRecordsList;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final TextView walletText;

  /**
   * leftLayout/rightLayout and balanceText/walletText are same-typed pairs. Swapping either pair
   * in a call compiles unnoticed.
   */
  public FragmentWalletDetailBinding(@NonNull FixDragLayout rootView,
      @NonNull TextView balanceText, @NonNull RecyclerView walletRecordsList,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull SmartRefreshLayout srlLayout,
      @NonNull TextView walletText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.walletRecordsList = walletRecordsList;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.contentLayout = contentLayout;
    this.srlLayout = srlLayout;
    this.walletText = walletText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
