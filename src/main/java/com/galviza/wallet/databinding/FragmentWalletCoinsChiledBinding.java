package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two RecyclerViews plus contentLayout, a LinearLayoutCompat. getRoot returns rootView,
 * never contentLayout.
 */
public final class FragmentWalletCoinsChiledBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final RecyclerView chargeList;

  @NonNull
  public final RecyclerView coinsList;

  /**
   * chargeList and coinsList share a type, so only their argument positions keep them apart.
   */
  public FragmentWalletCoinsChiledBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayoutCompat contentLayout,
      @NonNull RecyclerView chargeList, @NonNull RecyclerView coinsList) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.chargeList = chargeList;
    this.coinsList = coinsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
