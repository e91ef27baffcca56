/*
 * Holds the views of one item_choose_room row: two texts and an image under a LinearLayout root.
 * inflate creates the row from its layout and passes it to bind. bind resolves room_id, room_name
 * and user_avatar in that order and builds the binding only when all three exist; otherwise it
 * throws with the first missing id.
 */
package com.galviza.func.actcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of item_choose_room: one room (avatar, name, id).
 */
public final class ItemChooseRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView userAvatar;

  private ItemChooseRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView roomId, @NonNull TextView roomName, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.roomId = roomId;
    this.roomName = roomName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.room_id;
      // findChildViewById returns the view as the declared type, so a view with this id but of
      // another class fails with ClassCastException instead of the missing-view exception.
      TextView roomId = ViewBindings.findChildViewById(rootView, id);
      if (roomId == null) {
        break missingId;
      }
      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }
      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; given any other root, bind
      // throws ClassCastException even when all three children are found.
      return new ItemChooseRoomBinding((LinearLayout) rootView, roomId, roomName, userAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
