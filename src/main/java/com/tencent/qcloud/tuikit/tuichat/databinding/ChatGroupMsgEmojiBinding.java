/*
 * Binds the chat_group_msg_emoji layout to typed view references. Either inflate overload builds
 * the tree and ends in bind, which finds the AppCompatImageView and the project's SvgaView by id
 * and keeps them with the FrameLayout root. The result exists only when both children are found;
 * otherwise bind throws with the missing view's resource name.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.audiolive.common.widget.SvgaView;

public final class ChatGroupMsgEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final SvgaView svgaView;

  private ChatGroupMsgEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull SvgaView svgaView) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupMsgEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMsgEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_group_msg_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupMsgEmojiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.svga_view;
      // The same svga_view id is bound here as the project's own SvgaView type, not as
      // SVGAImageView. If the layout's element is of another type, the generic lookup's result
      // fails the cast at this assignment.
      SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. A tree with another root type
      // throws ClassCastException here, even after both children were found.
      return new ChatGroupMsgEmojiBinding((FrameLayout) rootView, ivPic, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
