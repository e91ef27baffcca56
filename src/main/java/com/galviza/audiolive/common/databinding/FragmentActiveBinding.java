package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only a LinearLayoutCompat root; no child views are bound.
 */
public final class FragmentActiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public FragmentActiveBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
