package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes no child views. Only the root ConstraintLayout is held, and getRoot returns it.
 */
public final class ActivityGiftPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityGiftPlayerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
