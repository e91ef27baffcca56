/*
 * Holds a FrameLayout root with an SVGAImageView animation and a NumTextView for a number. There
 * is no bind or inflate factory, so the constructor is the only way to create it, and it checks
 * nothing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.NumTextView;

public final class RoomMsgChatLuckyNumberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SVGAImageView animView;

  @NonNull
  public final NumTextView numberText;

  public RoomMsgChatLuckyNumberBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView animView, @NonNull NumTextView numberText) {
    this.rootView = rootView;
    this.animView = animView;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
