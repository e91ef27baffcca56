/*
 * Holds the FrameLayout root of a view hierarchy and returns it as the ViewBinding root. It has no
 * inflate or bind method, so callers build it from an existing FrameLayout.
 */
package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityGuildMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public ActivityGuildMainBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
