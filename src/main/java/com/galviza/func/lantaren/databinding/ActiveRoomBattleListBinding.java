/*
 * Wraps the active_room_battle_list layout: the inflate overloads inflate it, and bind finds
 * battle_entry, fl_content and ic_back under a LinearLayout root and stores them in final fields.
 * All three views are required; bind returns a binding only when every lookup succeeds and
 * otherwise throws with the missing id's name.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/active_room_battle_list.xml.
 */
public final class ActiveRoomBattleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView battleEntry;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView icBack;

  private ActiveRoomBattleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView battleEntry, @NonNull FrameLayout flContent, @NonNull ImageView icBack) {
    this.rootView = rootView;
    this.battleEntry = battleEntry;
    this.flContent = flContent;
    this.icBack = icBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveRoomBattleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveRoomBattleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the view returned is the layout root. The
    // parent, if any, still shapes its LayoutParams, and addView below needs it to be non-null
    // when attaching.
    View root = inflater.inflate(R.layout.active_room_battle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveRoomBattleListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the id that failed. Example: with
    // ic_back absent, the first two lookups pass and the message names ic_back.
    missingId: {
      id = R.id.battle_entry;
      ImageView battleEntry = ViewBindings.findChildViewById(rootView, id);
      if (battleEntry == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      return new ActiveRoomBattleListBinding((LinearLayout) rootView, battleEntry, flContent, icBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
