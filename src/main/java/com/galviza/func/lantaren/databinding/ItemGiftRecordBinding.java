/*
 * Binds an item on a ConstraintLayout root holding three ImageViews, a LinearLayout and three
 * TextViews. inflate builds the tree and calls bind, which checks the seven ids in the order the
 * fields are declared. It stops at the first missing one with a NullPointerException naming it;
 * otherwise it passes all seven views to the private constructor.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_gift_record.xml.
 */
public final class ItemGiftRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout lyBg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvSender;

  /**
   * The seven views share only four types and bind passes them by position. So ivReceive and
   * ivSend, or tvReceiver and tvSender, could be swapped without a compile error.
   */
  private ItemGiftRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift, @NonNull ImageView ivReceive, @NonNull ImageView ivSend, @NonNull LinearLayout lyBg, @NonNull TextView tvCount, @NonNull TextView tvReceiver, @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivReceive = ivReceive;
    this.ivSend = ivSend;
    this.lyBg = lyBg;
    this.tvCount = tvCount;
    this.tvReceiver = tvReceiver;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params to the inflated root; attaching waits for the
    // addView call below.
    View root = inflater.inflate(R.layout.item_gift_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, if iv_send is absent, ivGift and ivReceive
    // are found, id becomes R.id.iv_send, and the thrown message names iv_send.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      ImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ly_bg;
      LinearLayout lyBg = ViewBindings.findChildViewById(rootView, id);
      if (lyBg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout; otherwise bind throws
      // ClassCastException even after all seven lookups have succeeded.
      return new ItemGiftRecordBinding((ConstraintLayout) rootView, ivGift, ivReceive, ivSend, lyBg, tvCount, tvReceiver, tvSender);
    }
    // getResourceName returns the "package:type/entry" form, so the message reads like "Missing
    // required view with ID: <package>:id/iv_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
