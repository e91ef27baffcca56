package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Type header row binding. getRoot returns the ConstraintLayout given to the constructor.
 */
public final class ItemUserTypeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemUserTypeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
