package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static DialogFragmentRoomBattleSendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRoomBattleSendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_room_battle_send_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRoomBattleSendInvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.invite_avatar;
      CircleImageView inviteAvatar = ViewBindings.findChildViewById(rootView, id);
      if (inviteAvatar == null) {
        break missingId;
      }

      id = R.id.invite_text;
      GradientColorTextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      return new DialogFragmentRoomBattleSendInvitationBinding((ConstraintLayout) rootView,
          titleText, hintText, avatarImage, contentLayout, nameText, inviteAvatar, inviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
