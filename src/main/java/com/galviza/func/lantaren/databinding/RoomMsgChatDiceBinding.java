package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

public final class RoomMsgChatDiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SVGAImageView animView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The parameter order is iconImage then animView, the reverse of field declaration order.
   * animView is an SVGAImageView from the svgaplayer library.
   */
  public RoomMsgChatDiceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull SVGAImageView animView) {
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
