package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as ActivityBaseEmptyBinding: getRoot returns rootView, and flContent is a separate
 * public field.
 */
public final class ActivityFullScreenEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  public ActivityFullScreenEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
