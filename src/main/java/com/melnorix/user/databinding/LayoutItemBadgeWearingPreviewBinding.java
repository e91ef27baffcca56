/*
 * Binds a ConstraintLayout preview made of a badge icon, a badge name and a level number. inflate
 * builds layout_item_badge_wearing_preview and passes the root to bind. bind looks up badge_icon,
 * badge_name and level_num in that order and builds the binding only if all three exist. The first
 * id not found is turned into its resource name and thrown in a NullPointerException.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.soldaren.melnorix.R;

/**
 * Wearing preview binding. Only badgeName is a GradientColorTextView, while levelNum is a plain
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
  public final AppCompatTextView levelNum;

  public LayoutItemBadgeWearingPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badgeIcon, @NonNull GradientColorTextView badgeName,
      @NonNull AppCompatTextView levelNum) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeName = badgeName;
    this.levelNum = levelNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload. A true attachToParent requires a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static LayoutItemBadgeWearingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_badge_wearing_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBadgeWearingPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_name;
      // The generic lookup casts implicitly, so badge_name must be a GradientColorTextView in the
      // layout, or this line throws ClassCastException.
      GradientColorTextView badgeName = ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.level_num;
      AppCompatTextView levelNum = ViewBindings.findChildViewById(rootView, id);
      if (levelNum == null) {
        break missingId;
      }

      return new LayoutItemBadgeWearingPreviewBinding((ConstraintLayout) rootView, badgeIcon,
          badgeName, levelNum);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
