package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;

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
}
