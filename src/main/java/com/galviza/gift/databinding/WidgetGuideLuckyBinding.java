/*
 * Implements ViewBinding with no fields or factory methods, so no view references are ever stored
 * here.
 */
package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetGuideLuckyBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    // Always throws a NullPointerException.
    throw null;
  }
}
