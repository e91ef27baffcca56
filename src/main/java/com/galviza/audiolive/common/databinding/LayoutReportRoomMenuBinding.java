package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout root as its one field; getRoot returns that same instance.
 */
public final class LayoutReportRoomMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutReportRoomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReport1, @NonNull TextView tvReport2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
