/*
 * Binds the chat_group_msg_lucky_number layout to its FrameLayout root, an SVGAImageView and a
 * NumTextView. Both inflate overloads inflate the layout resource and hand the tree to bind, which
 * resolves the two children by id. A binding is returned only when both children exist; otherwise
 * a NullPointerException names the first one that is missing.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.audiolive.common.widget.NumTextView;

public final class ChatGroupMsgLuckyNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final NumTextView tvResult;

  private ChatGroupMsgLuckyNumberBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView svgaView, @NonNull NumTextView tvResult) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupMsgLuckyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMsgLuckyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater build matching layout parameters even when
    // attachToParent is false; the root is added to the parent only by the next step.
    View root = inflater.inflate(R.layout.chat_group_msg_lucky_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupMsgLuckyNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // svga_view is resolved before tv_result, so a layout missing both views reports svga_view.
      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_result;
      NumTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; the children may sit anywhere
      // below it, since the lookup searches the root's descendants.
      return new ChatGroupMsgLuckyNumberBinding((FrameLayout) rootView, svgaView, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
