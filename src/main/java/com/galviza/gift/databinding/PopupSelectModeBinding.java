/*
 * Wraps a popup tree that is already inflated, with a LinearLayout root, and exposes eight of its
 * descendants as final fields. bind is the only factory here. It resolves each id in a fixed order
 * and stops at the first absent one. When all are found it hands every view to the constructor,
 * and getRoot later returns the same LinearLayout that was bound.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * The send-mode popup of the gift panel: the room options (all on mic, all in room, choose) and
 * the group options (all in group, choose in group), each in its own row group.
 */
public final class PopupSelectModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView allInGroup;

  @NonNull
  public final TextView allInRoom;

  @NonNull
  public final TextView allOnMic;

  @NonNull
  public final TextView choice;

  @NonNull
  public final TextView choiceGroup;

  @NonNull
  public final View dividerMic;

  @NonNull
  public final LinearLayout llGroupOption;

  @NonNull
  public final LinearLayout llRoomOption;
  
  /**
   * Stores each reference as given. The eight child parameters are positional and five of them
   * share the TextView type, so a call that swaps two of them still compiles.
   */
  public PopupSelectModeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView allInGroup, @NonNull TextView allInRoom, @NonNull TextView allOnMic, @NonNull TextView choice, @NonNull TextView choiceGroup, @NonNull View dividerMic, @NonNull LinearLayout llGroupOption, @NonNull LinearLayout llRoomOption) {
    this.rootLayout = rootLayout;
    this.allInGroup = allInGroup;
    this.allInRoom = allInRoom;
    this.allOnMic = allOnMic;
    this.choice = choice;
    this.choiceGroup = choiceGroup;
    this.dividerMic = dividerMic;
    this.llGroupOption = llGroupOption;
    this.llRoomOption = llRoomOption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * rootView must be the popup's LinearLayout root. The cast happens only after every lookup has
   * succeeded, so a root of another type fails with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static PopupSelectModeBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so after a break it still holds the id that was not found.
    // The block's last statement is a return, so the code below the block runs only after a break.
    missingId: {
      id = R.id.all_in_group;
      TextView allInGroup = ViewBindings.findChildViewById(rootView, id);
      if (allInGroup == null) {
        break missingId;
      }

      id = R.id.all_in_room;
      TextView allInRoom = ViewBindings.findChildViewById(rootView, id);
      if (allInRoom == null) {
        break missingId;
      }

      id = R.id.all_on_mic;
      TextView allOnMic = ViewBindings.findChildViewById(rootView, id);
      if (allOnMic == null) {
        break missingId;
      }

      id = R.id.choice;
      TextView choice = ViewBindings.findChildViewById(rootView, id);
      if (choice == null) {
        break missingId;
      }

      id = R.id.choice_group;
      TextView choiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (choiceGroup == null) {
        break missingId;
      }

      id = R.id.divider_mic;
      View dividerMic = ViewBindings.findChildViewById(rootView, id);
      if (dividerMic == null) {
        break missingId;
      }

      id = R.id.ll_group_option;
      LinearLayout llGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (llGroupOption == null) {
        break missingId;
      }

      id = R.id.ll_room_option;
      LinearLayout llRoomOption = ViewBindings.findChildViewById(rootView, id);
      if (llRoomOption == null) {
        break missingId;
      }

      return new PopupSelectModeBinding((LinearLayout) rootView, allInGroup, allInRoom,
          allOnMic, choice, choiceGroup, dividerMic, llGroupOption, llRoomOption);
    }
    // Example: if all_on_mic is absent, the two earlier lookups succeed and id holds
    // R.id.all_on_mic. getResourceName then turns it into a package-qualified name ending in
    // id/all_on_mic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
