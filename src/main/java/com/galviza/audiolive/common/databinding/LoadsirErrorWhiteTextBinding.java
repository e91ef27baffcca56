package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding over a NestedScrollView root; getRoot returns that same instance.
 */
public final class LoadsirErrorWhiteTextBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public LoadsirErrorWhiteTextBinding(@NonNull NestedScrollView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
