/*
 * Binds a ConstraintLayout root and seven children: four TextViews, two ImageViews and btn_invite,
 * which is typed as a TextView. inflate creates the tree and passes the root to bind, which looks
 * the seven ids up in a fixed order and returns a binding only when all are found, otherwise
 * throwing for the first missing id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_room_battle_invite.xml.
 */
public final class ItemRoomBattleInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, so the view with id btn_invite must be a TextView or a subclass; any other
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private; only bind calls it, in the field order shown.
   */
  private ItemRoomBattleInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnInvite, @NonNull ImageView ivCover, @NonNull ImageView ivOnline, @NonNull TextView tvCountry, @NonNull TextView tvOnlineNum, @NonNull TextView tvRoomId, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.ivCover = ivCover;
    this.ivOnline = ivOnline;
    this.tvCountry = tvCountry;
    this.tvOnlineNum = tvOnlineNum;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBattleInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBattleInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching waits for addView so that
    // inflate returns the item root.
    View root = inflater.inflate(R.layout.item_room_battle_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBattleInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap; for example, with btn_invite, iv_cover and iv_online present
    // but tv_country missing, the fourth check breaks with id equal to R.id.tv_country, and
    // tv_online_num, tv_room_id and tv_room_name are never searched.
    missingId: {
      id = R.id.btn_invite;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRoomBattleInviteBinding((ConstraintLayout) rootView, btnInvite, ivCover, ivOnline, tvCountry, tvOnlineNum, tvRoomId, tvRoomName);
    }
    // Maps the id left by the failed check to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
