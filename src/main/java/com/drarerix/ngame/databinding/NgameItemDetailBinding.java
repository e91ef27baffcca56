package com.drarerix.ngame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.RadiusImageView;

/**
 * View binding for one detail list item. Every field is non-null once constructed.
 */
public final class NgameItemDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView avatar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView timeText;

  /**
   * Only stores the given views; no lookup happens here.
   */
  public NgameItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView avatar, @NonNull AppCompatImageView icon,
      @NonNull TextView nameText, @NonNull TextView valueText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.nameText = nameText;
    this.valueText = valueText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The item's ConstraintLayout root.
    return rootView;
  }

}
