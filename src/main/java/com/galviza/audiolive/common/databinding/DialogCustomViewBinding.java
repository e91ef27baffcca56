package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only a FrameLayout root; no child views are exposed as fields.
 */
public final class DialogCustomViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogCustomViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
