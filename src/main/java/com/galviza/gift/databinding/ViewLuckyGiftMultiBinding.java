package com.galviza.gift.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewLuckyGiftMultiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout multiContentLayout;

  @NonNull
  public final TextView multiCountText;

  /**
   * The first two parameters are both ConstraintLayouts, so swapping rootLayout and
   * multiContentLayout compiles but inverts the two fields.
   */
  public ViewLuckyGiftMultiBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout multiContentLayout, @NonNull TextView multiCountText) {
    this.rootLayout = rootLayout;
    this.multiContentLayout = multiContentLayout;
    this.multiCountText = multiCountText;
  }

  /**
   * Returns the outer rootLayout, not multiContentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
