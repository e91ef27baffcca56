/*
 * Binds a FrameLayout root holding an SVGA animation view and a result image. bind reads anim_view
 * into svgaView and icon_image into ivResult, and throws a NullPointerException naming the first
 * id it cannot find. Otherwise it casts the root and builds the binding.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.soldaren.melnorix.R;

public final class RoomMsgChatDiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final AppCompatImageView ivResult;

  /**
   * The parameter order is ivResult then svgaView, the reverse of field declaration order.
   * svgaView is an SVGAImageView from the svgaplayer library.
   */
  public RoomMsgChatDiceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivResult, @NonNull SVGAImageView svgaView) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.ivResult = ivResult;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMsgChatDiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The svgaView field comes from the id anim_view, not from an id that matches its name.
      id = R.id.anim_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      // Arguments go in constructor order, ivResult before svgaView, which is the reverse of
      // lookup order.
      return new RoomMsgChatDiceBinding((FrameLayout) rootView, ivResult, svgaView);
    }
    // getResourceName expands the failing id to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
