package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds five child views of a received-badge item under a ConstraintLayout root. There is no bind
 * or inflate here, so the constructor is the only way in, and it stores its arguments without null
 * checks.
 */
public final class LayoutItemUserCenterReceivedBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView subtitleText;

  public LayoutItemUserCenterReceivedBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
    this.arrowIcon = arrowIcon;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
