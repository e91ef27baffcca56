/*
 * Gives typed access to the views of the item_family_room_info layout, whose root must be a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind
 * resolves fourteen child views by ID in a fixed order and builds the binding only when all are
 * present. Otherwise it throws an exception that names the first ID it could not find. No nested
 * bindings are involved: each field holds a plain view reference.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class ItemFamilyRoomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View containerLocked;

  @NonNull
  public final LinearLayout flTags;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final SvgaView ivRoomBg;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final SvgaView svgaBorder;

  @NonNull
  public final SvgaView svgaEffect;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvRoomDes;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Reached only from bind once all fourteen lookups have succeeded; it performs no checks of its
   * own.
   */
  private ItemFamilyRoomInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View containerLocked, @NonNull LinearLayout flTags, @NonNull ImageView ivCertification, @NonNull ImageView ivCover, @NonNull ImageView ivOnline, @NonNull SvgaView ivRoomBg, @NonNull ImageView ivType, @NonNull LinearLayout llLogo, @NonNull SvgaView svgaBorder, @NonNull SvgaView svgaEffect, @NonNull TextView tvCountry, @NonNull TextView tvOnlineNum, @NonNull TextView tvRoomDes, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.containerLocked = containerLocked;
    this.flTags = flTags;
    this.ivCertification = ivCertification;
    this.ivCover = ivCover;
    this.ivOnline = ivOnline;
    this.ivRoomBg = ivRoomBg;
    this.ivType = ivType;
    this.llLogo = llLogo;
    this.svgaBorder = svgaBorder;
    this.svgaEffect = svgaEffect;
    this.tvCountry = tvCountry;
    this.tvOnlineNum = tvOnlineNum;
    this.tvRoomDes = tvRoomDes;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is created without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach. This keeps
    // root as the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_family_room_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRoomInfoBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on an early break it identifies the missing view for the
    // error message below.
    int id;
    missingId: {
      id = R.id.container_locked;
      View containerLocked = ViewBindings.findChildViewById(rootView, id);
      if (containerLocked == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      // The generic lookup result is assigned to LinearLayout, so a widget of another class under
      // fl_tags fails with ClassCastException here instead of reaching the null check.
      LinearLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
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

      id = R.id.iv_room_bg;
      SvgaView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed; a different root type fails
      // here after all children were found.
      return new ItemFamilyRoomInfoBinding((ConstraintLayout) rootView, containerLocked, flTags, ivCertification, ivCover, ivOnline, ivRoomBg, ivType, llLogo, svgaBorder, svgaEffect, tvCountry, tvOnlineNum, tvRoomDes, tvRoomName);
    }
    // Reports only the first absent view. Example: with tv_country present and tv_online_num
    // absent, id equals R.id.tv_online_num and the message ends in ":id/tv_online_num". Views
    // found earlier are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
