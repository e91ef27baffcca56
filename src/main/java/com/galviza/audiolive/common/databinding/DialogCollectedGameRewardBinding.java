package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCollectedGameRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * rootView comes last here, while the other bindings in this package take it first.
   */
  public DialogCollectedGameRewardBinding(@NonNull ImageView coinIcon,
      @NonNull TextView coinCountText, @NonNull TextView coinText,
      @NonNull TextView collectButton, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
