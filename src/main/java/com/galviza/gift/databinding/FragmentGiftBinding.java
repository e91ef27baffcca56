package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.circleindicator.MyCircleIndicator;
import com.galviza.ui_component.horizontalRecyclerView.HorizontalRecyclerView;

/**
 * Root LinearLayoutCompat with a MyCircleIndicator and a HorizontalRecyclerView. This class does
 * no lookup, so callers supply views already found.
 */
public final class FragmentGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MyCircleIndicator indicator;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  public FragmentGiftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyCircleIndicator indicator, @NonNull HorizontalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
