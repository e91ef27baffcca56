/*
 * Binds a FrameLayout root with one ImageView and two TextView children. inflate produces the tree
 * and passes its root to bind, which checks iv_gift_icon, tv_lucky_gift and tv_msg_content in
 * order and throws naming the first that is missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_msg_send_lucky_gift.xml.
 */
public final class ItemMsgSendLuckyGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvLuckyGift;

  @NonNull
  public final TextView tvMsgContent;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ItemMsgSendLuckyGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGiftIcon, @NonNull TextView tvLuckyGift, @NonNull TextView tvMsgContent) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvLuckyGift = tvLuckyGift;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgSendLuckyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; with no parent, the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgSendLuckyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent so that inflate returns the item's root; passing
    // true would make it return the parent instead.
    View root = inflater.inflate(R.layout.item_msg_send_lucky_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgSendLuckyGiftBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return straight to the exception code, with id left at the last value
    // assigned.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_lucky_gift;
      TextView tvLuckyGift = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGift == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      return new ItemMsgSendLuckyGiftBinding((FrameLayout) rootView, ivGiftIcon, tvLuckyGift, tvMsgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
