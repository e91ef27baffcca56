package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields and no constructor, so only the implicit no-argument constructor exists.
 */
public final class ItemAristocracyHeaderBinding implements ViewBinding {
  // This binding holds no views, so there is no root to return.
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
