/*
 * Implements ViewBinding with no fields, constructor logic or factory methods; getRoot simply
 * returns null.
 */
package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestBinding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
