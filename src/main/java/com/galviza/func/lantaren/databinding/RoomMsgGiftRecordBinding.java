package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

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

  @NonNull
  public static RoomMsgGiftRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      AppCompatTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_gift_detail_title;
      LinearLayoutCompat llGiftDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGiftDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_client_msg;
      TextView tvClientMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvClientMsg == null) {
        break missingId;
      }

      return new RoomMsgGiftRecordBinding((LinearLayout) rootView, tvMsgTitle, tvMsgContent, ivGift,
          llGiftDetailTitle, tvTime, tvClientName, tvClientMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
