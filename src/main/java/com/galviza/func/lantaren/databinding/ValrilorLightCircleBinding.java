package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorLightView;

/**
 * The root is the ValriLorLightView itself, so getRoot returns that custom view. lightCircle is
 * typed only as View.
 */
public final class ValrilorLightCircleBinding implements ViewBinding {
  @NonNull
  public final ValriLorLightView rootView;

  @NonNull
  public final View lightCircle;

  public ValrilorLightCircleBinding(@NonNull ValriLorLightView rootView,
      @NonNull View lightCircle) {
    this.rootView = rootView;
    this.lightCircle = lightCircle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
