package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemNewPackageProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView priceText;

  /**
   * rootView comes last here and imageView first, which differs from the field order. Callers must
   * pass the root last.
   */
  public ItemNewPackageProductBinding(@NonNull ImageView imageView, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.imageView = imageView;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
