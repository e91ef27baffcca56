package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Binding for the received battle invitation dialog. It pairs plain TextViews with two gradient
 * text views for the message and the action.
 */
public final class DialogFragmentRoomBattleReceiveInvitationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final GradientColorTextView messageText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final GradientColorTextView actionText;

  /**
   * nameText, timeText and hintText share a type, so their order here must match the layout's
   * roles. A swap still compiles.
   */
  public DialogFragmentRoomBattleReceiveInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText, @NonNull CircleImageView avatarImage, @NonNull TextView timeText,
      @NonNull GradientColorTextView messageText, @NonNull TextView hintText,
      @NonNull GradientColorTextView actionText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.timeText = timeText;
    this.messageText = messageText;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
