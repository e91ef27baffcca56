package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.family.ui.weight.OutGoneView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Three OutGoneView fields (badge, status and extra) share one type, as do nameText, subtitleText
 * and timeText, so constructor arguments passed out of order compile silently.
 */
public final class ItemFamilyUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final OutGoneView badgeView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OutGoneView statusView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final OutGoneView extraView;

  /**
   * Arguments must follow the declared field order, and dividerView accepts any View.
   */
  public ItemFamilyUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull OutGoneView badgeView, @NonNull CircleImageView avatarView,
      @NonNull View dividerView, @NonNull OutGoneView statusView, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull OutGoneView extraView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.badgeView = badgeView;
    this.avatarView = avatarView;
    this.dividerView = dividerView;
    this.statusView = statusView;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
