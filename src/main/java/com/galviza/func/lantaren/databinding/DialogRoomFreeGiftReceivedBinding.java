package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the free gift received dialog, with a close icon, a divider and three text views.
 */
public final class DialogRoomFreeGiftReceivedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  /**
   * titleText, messageText and actionText are consecutive TextView parameters. Their order must
   * match the fields, because a swap compiles without error.
   */
  public DialogRoomFreeGiftReceivedBinding(@NonNull FrameLayout rootView, @NonNull View dividerView,
      @NonNull AppCompatImageView closeIcon, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
