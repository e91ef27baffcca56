package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

public final class ItemWalletCoinFirstRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvgaView svAction;

  @NonNull
  public final SvgaView svTip;

  /**
   * svAction and svTip are both SvgaView, so only their order in the call keeps them apart.
   */
  public ItemWalletCoinFirstRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvgaView svAction, @NonNull SvgaView svTip) {
    this.rootView = rootView;
    this.svAction = svAction;
    this.svTip = svTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
