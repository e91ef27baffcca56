/*
 * Inflates layout dialog_room_battle_match without a parent and binds its views in the same
 * method, returning a binding over the FrameLayout root. There is no bind method or parent-taking
 * overload, so the root always starts detached. Lookups run in order, and the first absent ID ends
 * in a NullPointerException naming it.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogRoomBattleMatchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView okText;

  /**
   * Assigns without checks; cancelText and okText share a type, so only argument position keeps
   * them apart.
   */
  public DialogRoomBattleMatchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelText, @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView closeIcon, @NonNull TextView okText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.checkBox = checkBox;
    this.closeIcon = closeIcon;
    this.okText = okText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBattleMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied; the caller attaches the
    // returned root itself.
    View rootView = inflater.inflate(R.layout.dialog_room_battle_match, null, false);
    // Holds the ID of the lookup in progress so the throw can name a missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Locals map to fields by position: cancel becomes cancelText, cb becomes checkBox, ivClose
      // becomes closeIcon and ok becomes okText.
      return new DialogRoomBattleMatchBinding((FrameLayout) rootView, cancel, cb, ivClose, ok);
    }
    // Example: if cb is absent, cancel is found and id holds R.id.cb. The message names cb, and no
    // later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
