/*
 * Holds a FrameLayout root with an SvgaView animation and an icon image. It has no bind or inflate
 * factory, so callers build it through the constructor with views they already found.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

public final class RoomMsgChatEmojiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SvgaView animView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * iconImage comes before animView in the parameters, the reverse of field order.
   */
  public RoomMsgChatEmojiBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull SvgaView animView) {
    this.rootView = rootView;
    this.animView = animView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
