/*
 * A ViewBinding with getRoot as its single member, holding no views and lacking any bind factory.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TrtcvoiceroomItemSmallSeatLayoutBinding implements ViewBinding {
  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
