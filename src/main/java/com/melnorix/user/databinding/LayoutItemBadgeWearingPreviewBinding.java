package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientColorTextView;

/**
 * Wearing preview binding. Only badgeName is a GradientColorTextView, while wearingText is a plain
 * AppCompatTextView. There is no bind method, so instances come only from the constructor.
 */
public final class LayoutItemBadgeWearingPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final GradientColorTextView badgeName;

  @NonNull
  public final AppCompatTextView wearingText;

  public LayoutItemBadgeWearingPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badgeIcon, @NonNull GradientColorTextView badgeName,
      @NonNull AppCompatTextView wearingText) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeName = badgeName;
    this.wearingText = wearingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
