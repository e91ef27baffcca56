/*
 * Holds the thirteen views of one item_event_act row: two round images, an SvgaView with an image
 * beside it, and nine texts. bind checks the ids in alphabetical order from act_img_iv to
 * unsubscribe_btn, keeping the current id in a local so the exception after the labeled block can
 * name the first one missing. The private constructor is called only after every lookup has
 * succeeded, so each public field is non-null whenever an instance exists.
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
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of item_event_act: one user event (banner, room, live state, subscriber count, actions).
 */
public final class ItemEventActBinding implements ViewBinding {
  /**
   * Reached through getRoot; it is the same view that bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView actImgIv;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView enterBtn;

  @NonNull
  public final TextView eventNameTv;

  @NonNull
  public final SvgaView ivOnline;

  @NonNull
  public final ImageView ivOnlineSub;

  @NonNull
  public final TextView leftFlagTv;

  @NonNull
  public final TextView myActBtn;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final TextView roomShowTv;

  @NonNull
  public final TextView subscribeBtn;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView unsubscribeBtn;

  /**
   * Private, so bind is the only way to create an instance; the arguments follow the field order.
   */
  private ItemEventActBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView actImgIv, @NonNull CircleImageView avatar, @NonNull TextView enterBtn, @NonNull TextView eventNameTv, @NonNull SvgaView ivOnline, @NonNull ImageView ivOnlineSub, @NonNull TextView leftFlagTv, @NonNull TextView myActBtn, @NonNull TextView roomNameTv, @NonNull TextView roomShowTv, @NonNull TextView subscribeBtn, @NonNull TextView tvOnlineNum, @NonNull TextView unsubscribeBtn) {
    this.rootView = rootView;
    this.actImgIv = actImgIv;
    this.avatar = avatar;
    this.enterBtn = enterBtn;
    this.eventNameTv = eventNameTv;
    this.ivOnline = ivOnline;
    this.ivOnlineSub = ivOnlineSub;
    this.leftFlagTv = leftFlagTv;
    this.myActBtn = myActBtn;
    this.roomNameTv = roomNameTv;
    this.roomShowTv = roomShowTv;
    this.subscribeBtn = subscribeBtn;
    this.tvOnlineNum = tvOnlineNum;
    this.unsubscribeBtn = unsubscribeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventActBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height are dropped. Pass the list as parent with attachToParent
    // false when those must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, because attaching inside inflate would return the parent instead
    // of the row. The row is added by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_img_iv;
      // act_img_iv must be a CircleImageView in this layout; findChildViewById hands back whatever
      // view has the id, and a different class fails this assignment with ClassCastException.
      CircleImageView actImgIv = ViewBindings.findChildViewById(rootView, id);
      if (actImgIv == null) {
        break missingId;
      }
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.enter_btn;
      TextView enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }
      id = R.id.event_name_tv;
      TextView eventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTv == null) {
        break missingId;
      }
      id = R.id.iv_online;
      SvgaView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }
      id = R.id.iv_online_sub;
      ImageView ivOnlineSub = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineSub == null) {
        break missingId;
      }
      id = R.id.left_flag_tv;
      TextView leftFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (leftFlagTv == null) {
        break missingId;
      }
      id = R.id.my_act_btn;
      TextView myActBtn = ViewBindings.findChildViewById(rootView, id);
      if (myActBtn == null) {
        break missingId;
      }
      id = R.id.room_name_tv;
      TextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
        break missingId;
      }
      id = R.id.room_show_tv;
      TextView roomShowTv = ViewBindings.findChildViewById(rootView, id);
      if (roomShowTv == null) {
        break missingId;
      }
      id = R.id.subscribe_btn;
      TextView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }
      id = R.id.tv_online_num;
      TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }
      id = R.id.unsubscribe_btn;
      TextView unsubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeBtn == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameter list; most neighbours share the
      // TextView type, so a swap would still compile and wire the wrong views.
      return new ItemEventActBinding((LinearLayout) rootView, actImgIv, avatar, enterBtn, eventNameTv, ivOnline, ivOnlineSub, leftFlagTv, myActBtn, roomNameTv, roomShowTv, subscribeBtn, tvOnlineNum, unsubscribeBtn);
    }
    // Reached only by a break. id holds the first missing id in the order above, so when several
    // views are missing only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
