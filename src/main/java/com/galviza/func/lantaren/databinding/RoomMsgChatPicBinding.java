/*
 * Holds a FrameLayout root and one CircleImageView for a picture. With no bind or inflate factory,
 * it is created only through the constructor, which stores both views unchecked.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class RoomMsgChatPicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView picImage;

  public RoomMsgChatPicBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView picImage) {
    this.rootView = rootView;
    this.picImage = picImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
