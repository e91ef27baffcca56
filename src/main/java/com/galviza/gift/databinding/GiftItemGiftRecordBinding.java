/*
 * Binds the gift_item_gift_record layout: inflate creates the tree, and bind resolves six child
 * views before wrapping them with the ConstraintLayout root. The sender and receiver views come in
 * pairs of the same type, so which one is which depends only on the ids looked up and on the
 * constructor argument order.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.gift.widght.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class GiftItemGiftRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final CircleImageView ivReceive;

  @NonNull
  public final CircleImageView ivSend;

  /**
   * Resolved from tv_count; bind throws ClassCastException if the view under that id is not a
   * NumTextView.
   */
  @NonNull
  public final NumTextView tvCount;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvSender;

  /**
   * ivReceive and ivSend are both CircleImageView, and tvReceiver and tvSender are both TextView,
   * so only argument position decides which view is which.
   */
  public GiftItemGiftRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGift, @NonNull CircleImageView ivReceive,
      @NonNull CircleImageView ivSend, @NonNull NumTextView tvCount,
      @NonNull TextView tvReceiver, @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivReceive = ivReceive;
    this.ivSend = ivSend;
    this.tvCount = tvCount;
    this.tvReceiver = tvReceiver;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The parent, when given, only supplies layout params during inflation; addView attaches the
   * root when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static GiftItemGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run iv_gift, iv_receive, iv_send, tv_count, tv_receiver, tv_sender, and only the first
   * absent id is reported. Example: with iv_send and tv_sender both missing, the message names
   * iv_send.
   */
  @NonNull
  public static GiftItemGiftRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_receive;
      CircleImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.iv_send;
      CircleImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.tv_count;
      NumTextView tvCount = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all six lookups returned non-null, so a bound instance has no null
      // field.
      return new GiftItemGiftRecordBinding((ConstraintLayout) rootView, ivGift, ivReceive,
          ivSend, tvCount, tvReceiver, tvSender);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
