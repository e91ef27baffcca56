package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the ConstraintLayout root only; getRoot returns that same instance.
 */
public final class LayoutCommonMenuOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutCommonMenuOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
