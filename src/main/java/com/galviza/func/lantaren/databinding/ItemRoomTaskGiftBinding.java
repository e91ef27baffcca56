/*
 * Binds the item_room_task_gift layout: seven required child views, one a nested ConstraintLayout,
 * exposed as typed public fields under a ConstraintLayout root. The inflate overloads inflate the
 * layout and delegate to bind, which resolves every ID in a set order and either throws on the
 * first one missing or builds the instance through the private constructor. getRoot gives back the
 * root view that bind was given.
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
 * Views of layout/item_room_task_gift.xml.
 */
public final class ItemRoomTaskGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRoomTaskGiftItem;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivReceived;

  @NonNull
  public final TextView tvActionGo;

  @NonNull
  public final TextView tvTaskInfo;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Private and unchecked; every instance comes from bind, which has already found each view, so
   * no field is ever null.
   */
  private ItemRoomTaskGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItemRoomTaskGiftItem, @NonNull ImageView ivGift, @NonNull ImageView ivReceived, @NonNull TextView tvActionGo, @NonNull TextView tvTaskInfo, @NonNull TextView tvTaskNum, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.clItemRoomTaskGiftItem = clItemRoomTaskGiftItem;
    this.ivGift = ivGift;
    this.ivReceived = ivReceived;
    this.tvActionGo = tvActionGo;
    this.tvTaskInfo = tvTaskInfo;
    this.tvTaskNum = tvTaskNum;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomTaskGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomTaskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding to it is left to the step
    // below.
    View root = inflater.inflate(R.layout.item_room_task_gift, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomTaskGiftBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still names the view that was not found.
    int id;
    // Reaching the return requires all seven lookups to succeed; any null breaks straight to the
    // throw.
    missingId: {
      id = R.id.cl_item_room_task_gift_item;
      ConstraintLayout clItemRoomTaskGiftItem = ViewBindings.findChildViewById(rootView, id);
      if (clItemRoomTaskGiftItem == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_received;
      ImageView ivReceived = ViewBindings.findChildViewById(rootView, id);
      if (ivReceived == null) {
        break missingId;
      }

      id = R.id.tv_action_go;
      TextView tvActionGo = ViewBindings.findChildViewById(rootView, id);
      if (tvActionGo == null) {
        break missingId;
      }

      id = R.id.tv_task_info;
      TextView tvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskInfo == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      // tv_countdown is looked up last, so it is reported as missing only when all six views
      // before it were found.
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRoomTaskGiftBinding((ConstraintLayout) rootView, clItemRoomTaskGiftItem, ivGift, ivReceived, tvActionGo, tvTaskInfo, tvTaskNum, tvCountdown);
    }
    // Example: with iv_received missing, the search stops after cl_item_room_task_gift_item and
    // iv_gift, and getResourceName turns R.id.iv_received into a name of the form
    // package:id/iv_received for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
