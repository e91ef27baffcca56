package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one gift record row under a LinearLayout root; every field is final and set
 * once by the constructor.
 */
public final class RoomMsgGiftRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final AppCompatTextView tvMsgContent;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final LinearLayoutCompat llGiftDetailTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientMsg;

  /**
   * Arguments are positional and tvTime, tvClientName and tvClientMsg share one type, so swapping
   * any two of them still compiles.
   */
  public RoomMsgGiftRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsgTitle,
      @NonNull AppCompatTextView tvMsgContent, @NonNull AppCompatImageView ivGift,
      @NonNull LinearLayoutCompat llGiftDetailTitle, @NonNull TextView tvTime,
      @NonNull TextView tvClientName, @NonNull TextView tvClientMsg) {
    this.rootView = rootView;
    this.tvMsgTitle = tvMsgTitle;
    this.tvMsgContent = tvMsgContent;
    this.ivGift = ivGift;
    this.llGiftDetailTitle = llGiftDetailTitle;
    this.tvTime = tvTime;
    this.tvClientName = tvClientName;
    this.tvClientMsg = tvClientMsg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
