/*
 * Holds the views of item_event_details, including a nested ItemSubUserBinding for the included
 * layout_created block. bind resolves the nine ids in alphabetical order and stops at the first
 * missing one. For layout_created it first finds the include's root view, then hands it to
 * ItemSubUserBinding.bind, which checks that block's own three children. Only when every lookup
 * succeeds is the binding built around the LinearLayout root.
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
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of item_event_details: an event's banner, title, room, time, subscriber count and creator.
 */
public final class ItemEventDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actImgIv;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView eventNameTv;

  /**
   * This is not a view but the binding of the included block; its getRoot is the view found under
   * layout_created.
   */
  @NonNull
  public final ItemSubUserBinding layoutCreated;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvOnlineNum;

  private ItemEventDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView actImgIv, @NonNull TextView actionButton, @NonNull CircleImageView avatar, @NonNull TextView eventNameTv, @NonNull ItemSubUserBinding layoutCreated, @NonNull TextView roomId, @NonNull TextView roomNameTv, @NonNull TextView timeTv, @NonNull TextView tvOnlineNum) {
    this.rootView = rootView;
    this.actImgIv = actImgIv;
    this.actionButton = actionButton;
    this.avatar = avatar;
    this.eventNameTv = eventNameTv;
    this.layoutCreated = layoutCreated;
    this.roomId = roomId;
    this.roomNameTv = roomNameTv;
    this.timeTv = timeTv;
    this.tvOnlineNum = tvOnlineNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind gets the layout's root; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_img_iv;
      // Here act_img_iv is an ImageView, while avatar below must be a CircleImageView; a view of a
      // different class fails its assignment with ClassCastException.
      ImageView actImgIv = ViewBindings.findChildViewById(rootView, id);
      if (actImgIv == null) {
        break missingId;
      }
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.event_name_tv;
      TextView eventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTv == null) {
        break missingId;
      }
      id = R.id.layout_created;
      View layoutCreatedView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreatedView == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If the included block lacks one of its own views,
      // the exception names that inner id, and room_id onward are never checked.
      // ItemSubUserBinding.bind also requires the included root to be a LinearLayout.
      ItemSubUserBinding layoutCreated = ItemSubUserBinding.bind(layoutCreatedView);
      id = R.id.room_id;
      TextView roomId = ViewBindings.findChildViewById(rootView, id);
      if (roomId == null) {
        break missingId;
      }
      id = R.id.room_name_tv;
      TextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
        break missingId;
      }
      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }
      id = R.id.tv_online_num;
      TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }
      return new ItemEventDetailsBinding((LinearLayout) rootView, actImgIv, actionButton, avatar, eventNameTv, layoutCreated, roomId, roomNameTv, timeTv, tvOnlineNum);
    }
    // id is the last one assigned before the break, meaning the outer id that was not found;
    // failures inside layout_created throw from the nested bind and never reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
