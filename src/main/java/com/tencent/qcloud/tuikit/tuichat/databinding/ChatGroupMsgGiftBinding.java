/*
 * Binds the chat_group_msg_gift layout, whose root is a LinearLayout, to four typed children: a
 * text action, an image view and two TextViews. inflate builds the tree from the layout resource
 * and always finishes through bind. bind looks up the children one by one and builds the object
 * only when all four exist. Callers then set content through the public fields and reach the
 * container through getRoot.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatGroupMsgGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView detailsAction;

  @NonNull
  public final AppCompatImageView ivGiftIc;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvMsgContent;

  private ChatGroupMsgGiftBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView detailsAction, @NonNull AppCompatImageView ivGiftIc,
      @NonNull TextView tvGiftCount, @NonNull TextView tvMsgContent) {
    this.rootView = rootView;
    this.detailsAction = detailsAction;
    this.ivGiftIc = ivGiftIc;
    this.tvGiftCount = tvGiftCount;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupMsgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout parameters
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMsgGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; with a non-null parent the inflater still derives the
    // root's layout parameters from it, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.chat_group_msg_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupMsgGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order details_action, iv_gift_ic, tv_gift_count, tv_msg_content,
      // and the first null stops the search. For example, if both tv_gift_count and tv_msg_content
      // are absent, the exception names only tv_gift_count.
      id = R.id.details_action;
      AppCompatTextView detailsAction = ViewBindings.findChildViewById(rootView, id);
      if (detailsAction == null) {
        break missingId;
      }

      id = R.id.iv_gift_ic;
      AppCompatImageView ivGiftIc = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIc == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      return new ChatGroupMsgGiftBinding((LinearLayout) rootView, detailsAction, ivGiftIc,
          tvGiftCount, tvMsgContent);
    }
    // Reached only through a break, when id still holds the failing lookup's id. getResourceName
    // turns that id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
