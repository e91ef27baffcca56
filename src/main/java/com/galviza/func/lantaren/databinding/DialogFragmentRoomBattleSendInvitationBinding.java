/*
 * Collects the views of layout dialog_fragment_room_battle_send_invitation into typed fields.
 * inflate builds the tree, and bind resolves seven children, each under the ID matching its field
 * name. bind stops with a NullPointerException at the first absent ID; otherwise the views and the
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

/**
 * Binding for the sent battle invitation dialog. It holds two CircleImageViews: ciMyRoom and
 * ivOther.
 */
public final class DialogFragmentRoomBattleSendInvitationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelLeft;

  @NonNull
  public final TextView cancelTime;

  @NonNull
  public final CircleImageView ciMyRoom;

  @NonNull
  public final ConstraintLayout clRoomBattle;

  @NonNull
  public final TextView inviteOther;

  @NonNull
  public final CircleImageView ivOther;

  @NonNull
  public final GradientColorTextView tvInviteStatus;

  /**
   * ciMyRoom and ivOther are adjacent-typed CircleImageView parameters, as are several
   * TextViews. A swapped argument compiles silently, so match the declared order.
   */
  public DialogFragmentRoomBattleSendInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelLeft, @NonNull TextView cancelTime,
      @NonNull CircleImageView ciMyRoom, @NonNull ConstraintLayout clRoomBattle,
      @NonNull TextView inviteOther, @NonNull CircleImageView ivOther,
      @NonNull GradientColorTextView tvInviteStatus) {
    this.rootView = rootView;
    this.cancelLeft = cancelLeft;
    this.cancelTime = cancelTime;
    this.ciMyRoom = ciMyRoom;
    this.clRoomBattle = clRoomBattle;
    this.inviteOther = inviteOther;
    this.ivOther = ivOther;
    this.tvInviteStatus = tvInviteStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRoomBattleSendInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRoomBattleSendInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false limits parent to supplying layout params; the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_room_battle_send_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRoomBattleSendInvitationBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup's ID, which the throw uses after a break.
    int id;
    missingId: {
      id = R.id.cancel_left;
      TextView cancelLeft = ViewBindings.findChildViewById(rootView, id);
      if (cancelLeft == null) {
        break missingId;
      }

      id = R.id.cancel_time;
      TextView cancelTime = ViewBindings.findChildViewById(rootView, id);
      if (cancelTime == null) {
        break missingId;
      }

      // ci_my_room and, later, iv_other both resolve to CircleImageView; they are told apart by ID
      // here and by position in the constructor call.
      id = R.id.ci_my_room;
      CircleImageView ciMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (ciMyRoom == null) {
        break missingId;
      }

      id = R.id.cl_room_battle;
      ConstraintLayout clRoomBattle = ViewBindings.findChildViewById(rootView, id);
      if (clRoomBattle == null) {
        break missingId;
      }

      id = R.id.invite_other;
      TextView inviteOther = ViewBindings.findChildViewById(rootView, id);
      if (inviteOther == null) {
        break missingId;
      }

      id = R.id.iv_other;
      CircleImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      // tvInviteStatus must be a GradientColorTextView; a view of another type under
      // tv_invite_status throws a ClassCastException at this assignment.
      id = R.id.tv_invite_status;
      GradientColorTextView tvInviteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteStatus == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout requires that to be the layout's root element type.
      return new DialogFragmentRoomBattleSendInvitationBinding((ConstraintLayout) rootView,
          cancelLeft, cancelTime, ciMyRoom, clRoomBattle, inviteOther, ivOther, tvInviteStatus);
    }
    // Example: if cancel_time is absent, cancel_left is found and id holds R.id.cancel_time. The
    // message names cancel_time, and the five later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
