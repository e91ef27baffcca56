package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the coin TextView and its ConstraintLayout root, both fixed at construction.
 */
public final class GameCoinDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coinText;

  public GameCoinDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinText) {
    this.rootView = rootView;
    this.coinText = coinText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
