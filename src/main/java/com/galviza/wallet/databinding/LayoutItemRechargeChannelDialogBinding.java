package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemRechargeChannelDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatImageView tvOperatorIcon;

  /**
   * Takes tvOperatorIcon first and the root last, the reverse of the field order. tvOperatorIcon
   * is typed AppCompatImageView.
   */
  public LayoutItemRechargeChannelDialogBinding(@NonNull AppCompatImageView tvOperatorIcon,
      @NonNull AppCompatTextView tvName, @NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvOperatorIcon = tvOperatorIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
