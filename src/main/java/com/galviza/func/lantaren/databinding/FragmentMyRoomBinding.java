/*
 * Gives typed access to the my room layout: a FrameLayout root with a plain View, two FrameLayout
 * groups, text views, an ImageView, a badge RecyclerView and four SvgaView slots. The constructor
 * and rootView are private, so instances come only from inflate or bind, and callers reach the
 * root through getRoot. bind finds thirteen views by id in field order and throws with the name of
 * the first one absent.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/fragment_my_room.xml.
 */
public final class FragmentMyRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View containerLocked;

  @NonNull
  public final FrameLayout groupCreateRoom;

  @NonNull
  public final FrameLayout groupRoomInfo;

  /**
   * ivCountry is typed TextView, so text setters apply to it directly, and the lookup under
   * iv_country casts to TextView.
   */
  @NonNull
  public final TextView ivCountry;

  @NonNull
  public final ImageView ivCover;

  /**
   * ivOnline, ivRoomBg, svgaBorder and svgaEffect are all SvgaView, so only their constructor
   * positions tell them apart.
   */
  @NonNull
  public final SvgaView ivOnline;

  @NonNull
  public final SvgaView ivRoomBg;

  @NonNull
  public final RecyclerView rvBadge;

  @NonNull
  public final SvgaView svgaBorder;

  @NonNull
  public final SvgaView svgaEffect;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvRoomDes;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Private, so bind is the only caller, and bind confirms every argument was found before it
   * calls this.
   */
  private FragmentMyRoomBinding(@NonNull FrameLayout rootView, @NonNull View containerLocked, @NonNull FrameLayout groupCreateRoom, @NonNull FrameLayout groupRoomInfo, @NonNull TextView ivCountry, @NonNull ImageView ivCover, @NonNull SvgaView ivOnline, @NonNull SvgaView ivRoomBg, @NonNull RecyclerView rvBadge, @NonNull SvgaView svgaBorder, @NonNull SvgaView svgaEffect, @NonNull TextView tvOnlineNum, @NonNull TextView tvRoomDes, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.containerLocked = containerLocked;
    this.groupCreateRoom = groupCreateRoom;
    this.groupRoomInfo = groupRoomInfo;
    this.ivCountry = ivCountry;
    this.ivCover = ivCover;
    this.ivOnline = ivOnline;
    this.ivRoomBg = ivRoomBg;
    this.rvBadge = rvBadge;
    this.svgaBorder = svgaBorder;
    this.svgaEffect = svgaEffect;
    this.tvOnlineNum = tvOnlineNum;
    this.tvRoomDes = tvRoomDes;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so that inflate returns the layout root. The manual add below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_locked;
      // Found as a plain View, so any view class under container_locked is accepted.
      View containerLocked = ViewBindings.findChildViewById(rootView, id);
      if (containerLocked == null) {
        break missingId;
      }

      id = R.id.group_create_room;
      FrameLayout groupCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (groupCreateRoom == null) {
        break missingId;
      }

      id = R.id.group_room_info;
      FrameLayout groupRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupRoomInfo == null) {
        break missingId;
      }

      id = R.id.iv_country;
      // The cast to TextView happens on assignment, so a non-text view under iv_country throws
      // ClassCastException here instead of the missing-view error.
      TextView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_online;
      SvgaView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_room_bg;
      SvgaView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.rv_badge;
      RecyclerView rvBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvBadge == null) {
        break missingId;
      }

      id = R.id.svga_border;
      SvgaView svgaBorder = ViewBindings.findChildViewById(rootView, id);
      if (svgaBorder == null) {
        break missingId;
      }

      id = R.id.svga_effect;
      SvgaView svgaEffect = ViewBindings.findChildViewById(rootView, id);
      if (svgaEffect == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_room_des;
      TextView tvRoomDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDes == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // This is a positional call. The four SvgaView arguments, and the three trailing TextView
      // arguments, would each compile in any order among themselves.
      return new FragmentMyRoomBinding((FrameLayout) rootView, containerLocked, groupCreateRoom, groupRoomInfo, ivCountry, ivCover, ivOnline, ivRoomBg, rvBadge, svgaBorder, svgaEffect, tvOnlineNum, tvRoomDes, tvRoomName);
    }
    // For example, if only tv_room_name is missing, twelve lookups succeed and the message names
    // tv_room_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
