package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemPayChannelCountryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * tvCode and tvName are both AppCompatTextView. Swapping them compiles, so keep the argument
   * order in step with callers.
   */
  public LayoutItemPayChannelCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
