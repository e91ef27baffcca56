package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the FrameLayout root as its one field; getRoot returns that same instance.
 */
public final class LayoutReportUserMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutReportUserMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView tvReport1,
      @NonNull TextView tvReport2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
