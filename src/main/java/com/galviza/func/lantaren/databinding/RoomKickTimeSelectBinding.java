package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the timeGroup RadioGroup under a LinearLayout root. There is no bind method here, so only
 * the constructor creates it.
 */
public final class RoomKickTimeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup timeGroup;

  public RoomKickTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup timeGroup) {
    this.rootView = rootView;
    this.timeGroup = timeGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
