package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetLuckyPacketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGift;

  public WidgetLuckyPacketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGift) {
    this.rootView = rootView;
    this.tvGift = tvGift;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
