/*
 * Wraps the fragment_lanta_ren_c2c_exit layout, whose root is a LinearLayout, in fields for its
 * two CheckBoxes, one CircleImageView and seven TextViews. inflate produces the view tree and
 * delegates to bind. bind resolves the ten ids in order and builds the holder only when all of
 * them are present; otherwise it throws with the name of the missing id. tvNickname and ivAvatar
 * are extra names for tvName and sdvAvator, so the twelve public fields refer to ten views.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/fragment_lanta_ren_c2c_exit.xml.
 */
public final class FragmentLantaRenC2cExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rbHave and rbNo are separate CheckBox views, each with its own checked state; nothing in this
   * class links the two.
   */
  @NonNull
  public final CheckBox rbHave;

  @NonNull
  public final CheckBox rbNo;

  @NonNull
  public final CircleImageView sdvAvator;

  @NonNull
  public final TextView tvBackRoom;

  @NonNull
  public final TextView tvGoOtherRoom;

  @NonNull
  public final TextView tvIknow;

  @NonNull
  public final TextView tvMateHer;

  @NonNull
  public final TextView tvMateOther;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYouFinish;

  /** The name and avatar under the names the exit page's user callback reads. */
  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Takes ten views. The two alias fields are filled from tvName and sdvAvator rather than from
   * parameters of their own.
   */
  private FragmentLantaRenC2cExitBinding(@NonNull LinearLayout rootView, @NonNull CheckBox rbHave, @NonNull CheckBox rbNo, @NonNull CircleImageView sdvAvator, @NonNull TextView tvBackRoom, @NonNull TextView tvGoOtherRoom, @NonNull TextView tvIknow, @NonNull TextView tvMateHer, @NonNull TextView tvMateOther, @NonNull TextView tvName, @NonNull TextView tvYouFinish) {
    this.rootView = rootView;
    this.rbHave = rbHave;
    this.rbNo = rbNo;
    this.sdvAvator = sdvAvator;
    this.tvBackRoom = tvBackRoom;
    this.tvGoOtherRoom = tvGoOtherRoom;
    this.tvIknow = tvIknow;
    this.tvMateHer = tvMateHer;
    this.tvMateOther = tvMateOther;
    this.tvName = tvName;
    this.tvYouFinish = tvYouFinish;
    // Same object as tvName, so text set through tvNickname appears in tvName.
    this.tvNickname = tvName;
    // Same object as sdvAvator, so bind needs no lookup of its own for ivAvatar.
    this.ivAvatar = sdvAvator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLantaRenC2cExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLantaRenC2cExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the view is attached afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lanta_ren_c2c_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLantaRenC2cExitBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path after the block can report which
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.rb_have;
      CheckBox rbHave = ViewBindings.findChildViewById(rootView, id);
      if (rbHave == null) {
        break missingId;
      }

      id = R.id.rb_no;
      CheckBox rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.sdv_avator;
      // Assigned straight from the generic lookup, so the view under sdv_avator must be a
      // CircleImageView or a subclass, or this line throws ClassCastException.
      CircleImageView sdvAvator = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvator == null) {
        break missingId;
      }

      id = R.id.tv_back_room;
      TextView tvBackRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRoom == null) {
        break missingId;
      }

      id = R.id.tv_go_other_room;
      TextView tvGoOtherRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOtherRoom == null) {
        break missingId;
      }

      id = R.id.tv_iknow;
      TextView tvIknow = ViewBindings.findChildViewById(rootView, id);
      if (tvIknow == null) {
        break missingId;
      }

      id = R.id.tv_mate_her;
      TextView tvMateHer = ViewBindings.findChildViewById(rootView, id);
      if (tvMateHer == null) {
        break missingId;
      }

      id = R.id.tv_mate_other;
      TextView tvMateOther = ViewBindings.findChildViewById(rootView, id);
      if (tvMateOther == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_you_finish;
      TextView tvYouFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvYouFinish == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; bind on any other root type throws
      // ClassCastException.
      return new FragmentLantaRenC2cExitBinding((LinearLayout) rootView, rbHave, rbNo, sdvAvator, tvBackRoom, tvGoOtherRoom, tvIknow, tvMateHer, tvMateOther, tvName, tvYouFinish);
    }
    // Example: with tv_name absent, the first eight lookups pass and id stays at tv_name's id. The
    // exception message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
