/*
 * Binds an emoji chat-row layout with a FrameLayout root to typed fields. The fields are two
 * parallel sets, emoji and hudong, each made of a container, an image view and an SvgaView, plus
 * one NumTextView. inflate creates the views and passes the root to bind. bind requires all seven
 * children and throws with the name of the first missing id, so every field in a returned binding
 * is non-null.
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
import com.galviza.audiolive.common.widget.NumTextView;
import com.galviza.audiolive.common.widget.SvgaView;

public final class MessageAdapterContentEmojiBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; unlike the accost row, no public field points to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both containers and their children must be present, even though a given message may use only
   * one set.
   */
  @NonNull
  public final FrameLayout containerEmoji;

  @NonNull
  public final FrameLayout containerHudong;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivHudong;

  @NonNull
  public final SvgaView svgaEmoji;

  @NonNull
  public final SvgaView svgaHudong;

  @NonNull
  public final NumTextView tvNumber;

  private MessageAdapterContentEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerEmoji, @NonNull FrameLayout containerHudong,
      @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatImageView ivHudong,
      @NonNull SvgaView svgaEmoji, @NonNull SvgaView svgaHudong, @NonNull NumTextView tvNumber) {
    this.rootView = rootView;
    this.containerEmoji = containerEmoji;
    this.containerHudong = containerHudong;
    this.ivEmoji = ivEmoji;
    this.ivHudong = ivHudong;
    this.svgaEmoji = svgaEmoji;
    this.svgaHudong = svgaHudong;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and adding to the parent is done below only when asked
    // for.
    View root = inflater.inflate(R.layout.message_adapter_content_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw at the end of the block; falling through is possible
    // only after all seven lookups have passed.
    missingId: {
      // Lookups follow field order: the emoji set first, then the hudong set, then tv_number. The
      // first absent one in that order is the one reported.
      id = R.id.container_emoji;
      FrameLayout containerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (containerEmoji == null) {
        break missingId;
      }

      id = R.id.container_hudong;
      FrameLayout containerHudong = ViewBindings.findChildViewById(rootView, id);
      if (containerHudong == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_hudong;
      AppCompatImageView ivHudong = ViewBindings.findChildViewById(rootView, id);
      if (ivHudong == null) {
        break missingId;
      }

      id = R.id.svga_emoji;
      // svga_emoji must resolve to an SvgaView; a plain view with this id throws
      // ClassCastException here instead of giving the missing-id message.
      SvgaView svgaEmoji = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmoji == null) {
        break missingId;
      }

      id = R.id.svga_hudong;
      SvgaView svgaHudong = ViewBindings.findChildViewById(rootView, id);
      if (svgaHudong == null) {
        break missingId;
      }

      id = R.id.tv_number;
      // tv_number is checked last, so a row missing only this view still fails after the six other
      // lookups have passed.
      NumTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, so a root of another class throws
      // ClassCastException after all children were found.
      return new MessageAdapterContentEmojiBinding((FrameLayout) rootView, containerEmoji,
          containerHudong, ivEmoji, ivHudong, svgaEmoji, svgaHudong, tvNumber);
    }
    // getResourceName gives the package:id/entry form of the id left by the failing lookup, for
    // example one ending in id/iv_hudong when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
