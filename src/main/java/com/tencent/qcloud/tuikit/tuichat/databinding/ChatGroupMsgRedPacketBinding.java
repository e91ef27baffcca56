/*
 * Binds the chat_group_msg_red_packet layout to its FrameLayout root and a single
 * AppCompatTextView, tv_total_count. Each inflate overload builds the view tree and passes it to
 * bind. bind either returns the binding or throws a NullPointerException naming the missing id, so
 * callers never receive a null field.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatGroupMsgRedPacketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  private ChatGroupMsgRedPacketBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvTotalCount) {
    this.rootView = rootView;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupMsgRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone, unattached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMsgRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; the view joins the parent through the
    // addView call below.
    View root = inflater.inflate(R.layout.chat_group_msg_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupMsgRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, a missing tv_total_count is the sole case that breaks out of the
      // block.
      id = R.id.tv_total_count;
      AppCompatTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ChatGroupMsgRedPacketBinding((FrameLayout) rootView, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
