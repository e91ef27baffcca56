/*
 * Binds the chat_group_msg_roshambo layout to typed references: the FrameLayout root, an
 * AppCompatImageView and an SVGAImageView. inflate produces the tree from the layout resource and
 * bind resolves both children by id, storing them in final fields. A missing child stops bind with
 * an exception that names that child's resource.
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

public final class ChatGroupMsgRoshamboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final SVGAImageView svgaView;

  private ChatGroupMsgRoshamboBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivResult, @NonNull SVGAImageView svgaView) {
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
  public static ChatGroupMsgRoshamboBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMsgRoshamboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never adds the view itself. The explicit addView below runs
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_group_msg_roshambo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupMsgRoshamboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_result is looked up first and svga_view second. The id variable always holds whichever
      // one was tried last, which is the one named if the block is left early.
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

      return new ChatGroupMsgRoshamboBinding((FrameLayout) rootView, ivResult, svgaView);
    }
    // Runs only after a break out of the block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
