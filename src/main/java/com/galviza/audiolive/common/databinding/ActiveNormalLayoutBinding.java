package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose getRoot returns the FrameLayout passed in as rootView.
 */
public final class ActiveNormalLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActiveNormalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivActiveIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
