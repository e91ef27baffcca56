package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemThirdPayChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView channelText;

  /**
   * channelIcon and channelText differ in type, so swapping them does not compile. Only the root's
   * first position must be kept by hand.
   */
  public ItemThirdPayChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelIcon, @NonNull TextView channelText) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.channelText = channelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
