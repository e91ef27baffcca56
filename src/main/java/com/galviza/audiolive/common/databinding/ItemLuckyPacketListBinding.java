package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * tvStatus is a plain TextView, while the other three labels are AppCompatTextView.
 */
public final class ItemLuckyPacketListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * tvName, tvTime and tvAmount share one type, so passing them out of this order still compiles
   * but binds the wrong labels.
   */
  public ItemLuckyPacketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime, @NonNull TextView tvStatus,
      @NonNull AppCompatTextView tvAmount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
