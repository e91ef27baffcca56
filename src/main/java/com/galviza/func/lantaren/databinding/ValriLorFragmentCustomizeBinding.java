package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleRecyclerView;

/**
 * 幸运转盘面板 - 自定义
 */
public final class ValriLorFragmentCustomizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SweetSimpleRecyclerView itemList;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the container, the item list and the title in field order. The fields are public and
   * final, so the views stay fixed for the life of the binding and any caller can read them.
   */
  public ValriLorFragmentCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull SweetSimpleRecyclerView itemList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
