package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemLuckyGiftRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView giftImage;

  /**
   * Unlike the other bindings, giftImage comes first and rootView last here. Callers must follow
   * this parameter order, not the field order.
   */
  public ItemLuckyGiftRewardsBinding(@NonNull ImageView giftImage,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.giftImage = giftImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
