/*
 * Holds a FrameLayout root and returns it from getRoot. There is no inflate or bind method here,
 * so a caller must construct it around an existing FrameLayout.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLuckyGiftResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogLuckyGiftResultBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
