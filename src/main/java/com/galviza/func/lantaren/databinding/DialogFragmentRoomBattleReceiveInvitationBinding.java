/*
 * Exposes the views of layout dialog_fragment_room_battle_receive_invitation as typed fields.
 * Either inflate overload builds the tree and hands it to bind. bind resolves six children in
 * order and throws a NullPointerException naming the first absent ID; otherwise the views and the
 * ConstraintLayout root go to the constructor.
 */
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

public final class DialogFragmentRoomBattleReceiveInvitationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final CircleImageView ciMyRoom;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final GradientColorTextView tvRoomId;

  @NonNull
  public final TextView tvRoomMinType;

  @NonNull
  public final GradientColorTextView tvRoomName;

  /**
   * agree, refuse and tvRoomMinType share a type, so their order here must match the layout's
   * roles. A swap still compiles.
   */
  public DialogFragmentRoomBattleReceiveInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agree, @NonNull CircleImageView ciMyRoom, @NonNull TextView refuse,
      @NonNull GradientColorTextView tvRoomId, @NonNull TextView tvRoomMinType,
      @NonNull GradientColorTextView tvRoomName) {
    this.rootView = rootView;
    this.agree = agree;
    this.ciMyRoom = ciMyRoom;
    this.refuse = refuse;
    this.tvRoomId = tvRoomId;
    this.tvRoomMinType = tvRoomMinType;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRoomBattleReceiveInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRoomBattleReceiveInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater use parent only for layout params; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_room_battle_receive_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRoomBattleReceiveInvitationBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the exception can name the one that failed.
    int id;
    missingId: {
      // agree is read from R.id.name_text, so whichever TextView carries that ID becomes agree.
      id = R.id.name_text;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      // ciMyRoom comes from R.id.avatar_image.
      id = R.id.avatar_image;
      CircleImageView ciMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (ciMyRoom == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      GradientColorTextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_min_type;
      TextView tvRoomMinType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMinType == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      GradientColorTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout; any other type throws a ClassCastException at
      // this cast.
      return new DialogFragmentRoomBattleReceiveInvitationBinding((ConstraintLayout) rootView,
          agree, ciMyRoom, refuse, tvRoomId, tvRoomMinType, tvRoomName);
    }
    // Example: if refuse is absent, name_text and avatar_image were already found and id holds
    // R.id.refuse. The message names refuse, and tv_room_id onward is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
