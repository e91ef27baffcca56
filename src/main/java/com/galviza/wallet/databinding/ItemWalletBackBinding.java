package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.wallet.ui.GridChildLayout;

/**
 * The root is a GridChildLayout from com.galviza.wallet.ui. getRoot exposes it only as a View,
 * so use rootView to reach its own API.
 */
public final class ItemWalletBackBinding implements ViewBinding {
  @NonNull
  public final GridChildLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  public ItemWalletBackBinding(@NonNull GridChildLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
