/*
 * Binds an inflated ConstraintLayout root to a nested ConstraintLayout and a TextView. bind finds
 * cl_detail and then tv_coin below the root, then passes them to the constructor with the root
 * cast to ConstraintLayout.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ViewLuckyGiftMultiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final TextView tvCoin;

  /**
   * The first two parameters are both ConstraintLayouts, so swapping rootLayout and
   * clDetail compiles but inverts the two fields.
   */
  public ViewLuckyGiftMultiBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clDetail, @NonNull TextView tvCoin) {
    this.rootLayout = rootLayout;
    this.clDetail = clDetail;
    this.tvCoin = tvCoin;
  }

  /**
   * Returns the outer rootLayout, not clDetail.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLuckyGiftMultiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_detail;
      // findChildViewById skips rootView, so cl_detail must be a descendant; an id set on the root
      // itself is not found here.
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      return new ViewLuckyGiftMultiBinding((ConstraintLayout) rootView, clDetail,
          tvCoin);
    }
    // Reached only by a break. id holds R.id.cl_detail if the first lookup failed, or R.id.tv_coin
    // if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
