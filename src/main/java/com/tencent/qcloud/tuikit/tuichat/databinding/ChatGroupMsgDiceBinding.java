/*
 * Binds the chat_group_msg_dice layout to typed view references. inflate builds the view tree and
 * passes it to bind, which looks up the AppCompatImageView and the SVGAImageView by id and wraps
 * them together with the FrameLayout root. Callers either inflate new views or bind a tree they
 * already hold, then read the public fields. If a required child is missing, bind throws instead
 * of returning a partial object.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatGroupMsgDiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final SVGAImageView svgaView;

  private ChatGroupMsgDiceBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivResult,
      @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupMsgDiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMsgDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout parameters. Attaching happens below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_group_msg_dice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupMsgDiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so the code after the block can name the view that
      // failed. Because iv_result is checked first, the message names iv_result when both views
      // are missing.
      id = R.id.iv_result;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      return new ChatGroupMsgDiceBinding((FrameLayout) rootView, ivResult, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
