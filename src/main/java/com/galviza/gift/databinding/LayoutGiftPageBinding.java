package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.gift.widght.GiftView;

/**
 * rootView and firstGiftView are both GiftView and are passed separately. getRoot returns
 * rootView.
 */
public final class LayoutGiftPageBinding implements ViewBinding {
  @NonNull
  public final GiftView rootView;

  @NonNull
  public final GiftView firstGiftView;

  public LayoutGiftPageBinding(@NonNull GiftView rootView, @NonNull GiftView firstGiftView) {
    this.rootView = rootView;
    this.firstGiftView = firstGiftView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
