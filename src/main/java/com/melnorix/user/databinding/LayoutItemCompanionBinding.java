/*
 * Implements ViewBinding with no fields or factory methods; getRoot is its only declared member.
 */
package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemCompanionBinding implements ViewBinding {
  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
