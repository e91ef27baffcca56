/*
 * Typed view holder for the ngame_item_detail row: a ConstraintLayout root with a rounded header
 * image, an iv_stolen image and name, number and steal-time texts. inflate builds the row against
 * an optional parent and hands the root to bind, which looks up the five children in order. bind
 * throws a NullPointerException naming the first absent id, so a returned instance holds only
 * non-null views.
 */
package com.drarerix.ngame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.RadiusImageView;
import com.soldaren.melnorix.R;

public final class NgameItemDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivStolen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStealTime;

  public NgameItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView ivHeader, @NonNull AppCompatImageView ivStolen,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvStealTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivStolen = ivStolen;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvStealTime = tvStealTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NgameItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself; attachment, if requested, is
    // the separate addView step.
    View root = inflater.inflate(R.layout.ngame_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgameItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and each one records its id first; for example, if
    // iv_stolen is absent the break leaves id at R.id.iv_stolen and the three text views are not
    // searched.
    missingId: {
      id = R.id.iv_header;
      RadiusImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_stolen;
      AppCompatImageView ivStolen = ViewBindings.findChildViewById(rootView, id);
      if (ivStolen == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_steal_time;
      TextView tvStealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStealTime == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new NgameItemDetailBinding((ConstraintLayout) rootView, ivHeader, ivStolen, tvName,
          tvNum, tvStealTime);
    }
    // getResourceName turns the failing id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
