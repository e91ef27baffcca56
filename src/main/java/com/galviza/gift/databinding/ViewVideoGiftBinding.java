/*
 * Declares no fields and no factory methods; its only member is the getRoot override.
 */
package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewVideoGiftBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
