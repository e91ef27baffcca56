package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Binding for the sent battle invitation dialog. It holds two CircleImageViews: avatarImage and
 * inviteAvatar.
 */
public final class DialogFragmentRoomBattleSendInvitationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CircleImageView inviteAvatar;

  @NonNull
  public final GradientColorTextView inviteText;

  /**
   * avatarImage and inviteAvatar are adjacent-typed CircleImageView parameters, as are several
   * TextViews. A swapped argument compiles silently, so match the declared order.
   */
  public DialogFragmentRoomBattleSendInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView hintText,
      @NonNull CircleImageView avatarImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView nameText, @NonNull CircleImageView inviteAvatar,
      @NonNull GradientColorTextView inviteText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.hintText = hintText;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.inviteAvatar = inviteAvatar;
    this.inviteText = inviteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
