package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.circleindicator.MyCircleIndicator;

/**
 * divider is typed as a plain View, so any view class in the layout fits it. The indicator and
 * recyclerView are kept beside it under a ConstraintLayout root.
 */
public final class FragmentGiftEquipmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyCircleIndicator indicator;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentGiftEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCircleIndicator indicator, @NonNull View divider,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
