package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a group icon with the RecyclerView that lists its badges. The RecyclerView's adapter and
 * layout manager are not set here.
 */
public final class LayoutItemViewMyBadgeGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView badgeList;

  public LayoutItemViewMyBadgeGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull RecyclerView badgeList) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.badgeList = badgeList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
