/*
 * Wraps the views of layout dialog_fragment_room_battle_match in one object. inflate produces the
 * tree, and bind resolves seven children in order, throwing a NullPointerException for the first
 * absent ID. On success the children and the ConstraintLayout root reach the constructor
 * unchanged.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Binding for the room battle match dialog. matchSvga is an SvgaView and tvMatchStatus a
 * GradientColorTextView, both widget types from the shared audiolive module.
 */
public final class DialogFragmentRoomBattleMatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CircleImageView ciMyRoom;

  @NonNull
  public final ConstraintLayout clRoomBattle;

  @NonNull
  public final AppCompatImageView ivFail;

  @NonNull
  public final AppCompatImageView ivMatchMin;

  @NonNull
  public final SvgaView matchSvga;

  @NonNull
  public final GradientColorTextView tvMatchStatus;

  /**
   * Assigns each argument without checks; ivFail and ivMatchMin share a type, so only their
   * argument position keeps them apart.
   */
  public DialogFragmentRoomBattleMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull CircleImageView ciMyRoom,
      @NonNull ConstraintLayout clRoomBattle, @NonNull AppCompatImageView ivFail,
      @NonNull AppCompatImageView ivMatchMin, @NonNull SvgaView matchSvga,
      @NonNull GradientColorTextView tvMatchStatus) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ciMyRoom = ciMyRoom;
    this.clRoomBattle = clRoomBattle;
    this.ivFail = ivFail;
    this.ivMatchMin = ivMatchMin;
    this.matchSvga = matchSvga;
    this.tvMatchStatus = tvMatchStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRoomBattleMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRoomBattleMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent for layout params only; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_room_battle_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRoomBattleMatchBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // cancel is read from R.id.title_text; the field name and the ID differ, so find this view
      // by its ID when editing the layout.
      id = R.id.title_text;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // ciMyRoom comes from R.id.avatar_image.
      id = R.id.avatar_image;
      CircleImageView ciMyRoom = ViewBindings.findChildViewById(rootView, id);
      if (ciMyRoom == null) {
        break missingId;
      }

      id = R.id.cl_room_battle;
      ConstraintLayout clRoomBattle = ViewBindings.findChildViewById(rootView, id);
      if (clRoomBattle == null) {
        break missingId;
      }

      // ivFail is read from R.id.close_icon.
      id = R.id.close_icon;
      AppCompatImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_match_min;
      AppCompatImageView ivMatchMin = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchMin == null) {
        break missingId;
      }

      id = R.id.match_svga;
      SvgaView matchSvga = ViewBindings.findChildViewById(rootView, id);
      if (matchSvga == null) {
        break missingId;
      }

      id = R.id.tv_match_status;
      GradientColorTextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogFragmentRoomBattleMatchBinding((ConstraintLayout) rootView, cancel,
          ciMyRoom, clRoomBattle, ivFail, ivMatchMin, matchSvga, tvMatchStatus);
    }
    // Example: if match_svga is absent, the five earlier lookups succeed and id holds
    // R.id.match_svga. The message then ends with id/match_svga, and tv_match_status is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
