package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This class has no bind method. Instances come only from this constructor.
 */
public final class LayoutGuildMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View view;

  public LayoutGuildMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView officialRewards,
      @NonNull TextView showDetail, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
