package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Binding for the room battle match dialog. effectView is an SvgaView and countdownText a
 * GradientColorTextView, both widget types from the shared audiolive module.
 */
public final class DialogFragmentRoomBattleMatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final SvgaView effectView;

  @NonNull
  public final GradientColorTextView countdownText;

  /**
   * The order is fixed: root, title, avatar, content layout, close, start, effect, countdown. The
   * two AppCompatImageView parameters are easy to swap unnoticed.
   */
  public DialogFragmentRoomBattleMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull CircleImageView avatarImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView startIcon, @NonNull SvgaView effectView,
      @NonNull GradientColorTextView countdownText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.startIcon = startIcon;
    this.effectView = effectView;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
