package com.galviza.audiolive.common.databinding;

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

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

/**
 * Binding for a ConstraintLayout root with a background image, a header view, three text views and
 * two fields of binding types.
 */
public final class DialogRecRoomV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final EffectsHeaderView mHeaderView;

  /**
   * Typed as another binding class rather than as a View subclass, like ageItem.
   */
  @NonNull
  public final AutoItemMarkAllBinding markItem;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserItemAgeCommonBinding ageItem;

  /**
   * tvGender, tvName and tvTitle share a type, so swapping them still compiles but binds the wrong
   * text.
   */
  public DialogRecRoomV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull EffectsHeaderView mHeaderView, @NonNull AutoItemMarkAllBinding markItem,
      @NonNull TextView tvGender, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull UserItemAgeCommonBinding ageItem) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.mHeaderView = mHeaderView;
    this.markItem = markItem;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.ageItem = ageItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecRoomV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecRoomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rec_room_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecRoomV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EffectsHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.sfl;
      View markItem = ViewBindings.findChildViewById(rootView, id);
      if (markItem == null) {
        break missingId;
      }
      AutoItemMarkAllBinding binding_markItem = AutoItemMarkAllBinding.bind(markItem);

      id = R.id.tv_accept;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_dl_tips;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_age;
      View ageItem = ViewBindings.findChildViewById(rootView, id);
      if (ageItem == null) {
        break missingId;
      }
      UserItemAgeCommonBinding binding_ageItem = UserItemAgeCommonBinding.bind(ageItem);

      return new DialogRecRoomV2Binding((ConstraintLayout) rootView, imgBg, mHeaderView,
          binding_markItem, tvGender, tvName, tvTitle, binding_ageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
