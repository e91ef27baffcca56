/*
 * Gives typed access to the nineteen views that bind requires in the activity_create_event layout,
 * together with the root FrameLayout. Callers get an instance either from inflate, which builds
 * the view tree from the layout resource and passes it to bind, or by calling bind on a tree they
 * already inflated. bind looks the ids up one after another in the order of the fields. It stops
 * at the first one that is absent and throws an exception naming it; only when all are present
 * does it call the private constructor. Every reference is final, so the binding keeps pointing at
 * the same views for its lifetime.
 */
package com.galviza.func.actcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Binding of activity_create_event: the create-event form (title, cover photo, room, start/end time) and its progress cover.
 */
public final class ActivityCreateEventBinding implements ViewBinding {
  /**
   * Root of the form; bind casts the view it is given to FrameLayout, so the layout's top-level
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addPhotoLay;

  @NonNull
  public final LinearLayout addRoomLay;

  @NonNull
  public final TextView createBtn;

  @NonNull
  public final LinearLayout endTimeLay;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final EditText eventTitleEt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final ImageView photoChangedIv;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final FrameLayout progressBarLay;

  @NonNull
  public final ImageView roomCoverIv;

  @NonNull
  public final TextView roomIdTv;

  @NonNull
  public final LinearLayout roomInfoLay;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final LinearLayout startTimeLay;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView titleEdNum;

  @NonNull
  public final LinearLayout topbar;

  private ActivityCreateEventBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addPhotoLay, @NonNull LinearLayout addRoomLay, @NonNull TextView createBtn, @NonNull LinearLayout endTimeLay, @NonNull TextView endTimeTv, @NonNull EditText eventTitleEt, @NonNull ImageView ivBack, @NonNull ImageView moreBtn, @NonNull ImageView photoChangedIv, @NonNull ImageView photoView, @NonNull FrameLayout progressBarLay, @NonNull ImageView roomCoverIv, @NonNull TextView roomIdTv, @NonNull LinearLayout roomInfoLay, @NonNull TextView roomNameTv, @NonNull LinearLayout startTimeLay, @NonNull TextView startTimeTv, @NonNull TextView titleEdNum, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.addPhotoLay = addPhotoLay;
    this.addRoomLay = addRoomLay;
    this.createBtn = createBtn;
    this.endTimeLay = endTimeLay;
    this.endTimeTv = endTimeTv;
    this.eventTitleEt = eventTitleEt;
    this.ivBack = ivBack;
    this.moreBtn = moreBtn;
    this.photoChangedIv = photoChangedIv;
    this.photoView = photoView;
    this.progressBarLay = progressBarLay;
    this.roomCoverIv = roomCoverIv;
    this.roomIdTv = roomIdTv;
    this.roomInfoLay = roomInfoLay;
    this.roomNameTv = roomNameTv;
    this.startTimeLay = startTimeLay;
    this.startTimeTv = startTimeTv;
    this.titleEdNum = titleEdNum;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached by the addView below
    // instead, while parent is still used for layout params. Passing true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEventBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup fails it still holds that lookup's id
    // for the message below.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below. With room_id_tv
    // absent, for example, the twelve lookups before it succeed, the thirteenth breaks out, and
    // the exception names room_id_tv; the lookups after it are never made.
    missingId: {
      id = R.id.add_photo_lay;
      // findChildViewById searches the children of rootView and their descendants, returning the
      // first match in child order; an id carried by rootView itself is not found.
      LinearLayout addPhotoLay = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoLay == null) {
        break missingId;
      }
      id = R.id.add_room_lay;
      LinearLayout addRoomLay = ViewBindings.findChildViewById(rootView, id);
      if (addRoomLay == null) {
        break missingId;
      }
      id = R.id.create_btn;
      TextView createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }
      id = R.id.end_time_lay;
      LinearLayout endTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLay == null) {
        break missingId;
      }
      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }
      id = R.id.event_title_et;
      EditText eventTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleEt == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }
      id = R.id.photo_changed_iv;
      ImageView photoChangedIv = ViewBindings.findChildViewById(rootView, id);
      if (photoChangedIv == null) {
        break missingId;
      }
      id = R.id.photo_view;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }
      id = R.id.progress_bar_lay;
      FrameLayout progressBarLay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLay == null) {
        break missingId;
      }
      id = R.id.room_cover_iv;
      ImageView roomCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (roomCoverIv == null) {
        break missingId;
      }
      id = R.id.room_id_tv;
      TextView roomIdTv = ViewBindings.findChildViewById(rootView, id);
      if (roomIdTv == null) {
        break missingId;
      }
      id = R.id.room_info_lay;
      LinearLayout roomInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoLay == null) {
        break missingId;
      }
      id = R.id.room_name_tv;
      TextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
        break missingId;
      }
      id = R.id.start_time_lay;
      LinearLayout startTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLay == null) {
        break missingId;
      }
      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }
      id = R.id.title_ed_num;
      TextView titleEdNum = ViewBindings.findChildViewById(rootView, id);
      if (titleEdNum == null) {
        break missingId;
      }
      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The cast is the last check: a root of any other type throws ClassCastException here even
      // though every child was found.
      return new ActivityCreateEventBinding((FrameLayout) rootView, addPhotoLay, addRoomLay, createBtn, endTimeLay, endTimeTv, eventTitleEt, ivBack, moreBtn, photoChangedIv, photoView, progressBarLay, roomCoverIv, roomIdTv, roomInfoLay, roomNameTv, startTimeLay, startTimeTv, titleEdNum, topbar);
    }
    // Converts the numeric id into its full resource name, such as package:id/room_id_tv, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
