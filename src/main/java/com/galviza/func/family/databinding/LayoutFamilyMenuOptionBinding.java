package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the ConstraintLayout root is exposed. The iconView and titleText passed to the constructor
 * are held by no field.
 */
public final class LayoutFamilyMenuOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutFamilyMenuOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
