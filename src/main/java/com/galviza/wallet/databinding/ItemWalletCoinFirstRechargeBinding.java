/*
 * Binds the item_wallet_coin_first_recharge layout: a ConstraintLayout root holding two SvgaView
 * children. inflate builds the row and passes its root to bind. bind requires iv_back and then
 * iv_label, and builds the binding only when both exist. If either is missing, it throws an
 * exception that names it.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class ItemWalletCoinFirstRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvgaView ivBack;

  @NonNull
  public final SvgaView ivLabel;

  /**
   * ivBack and ivLabel are both SvgaView, so only their order in the call keeps them apart.
   */
  public ItemWalletCoinFirstRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvgaView ivBack, @NonNull SvgaView ivLabel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLabel = ivLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletCoinFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the row's own root. A non-null parent is still
    // used to build its LayoutParams.
    View root = inflater.inflate(R.layout.item_wallet_coin_first_recharge, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletCoinFirstRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is recorded before each search, so when both views are missing the break happens with
    // R.id.iv_back and only that name is reported.
    missingId: {
      id = R.id.iv_back;
      SvgaView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_label;
      SvgaView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and the two SvgaViews go in as ivBack then
      // ivLabel.
      return new ItemWalletCoinFirstRechargeBinding((ConstraintLayout) rootView, ivBack, ivLabel);
    }
    // Converts the absent id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
