package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its ConstraintLayout root. Callers reach any child view through getRoot.
 */
public final class LayoutPhotoOptionNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPhotoOptionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
