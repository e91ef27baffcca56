/*
 * Inflates or wraps a badge cell with a ConstraintLayout root. The root holds an action icon, a
 * GradientColorTextView badge name, a badge icon and a level number. inflate produces the view
 * tree and delegates to bind, which resolves the four children by id and passes them to the
 * constructor.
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
 * Holds four child views of a badge cell, badgeName being a GradientColorTextView. It is built
 * only through the constructor, which stores each argument as given without checks.
 */
public final class LayoutItemViewMyBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final GradientColorTextView badgeName;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView levelNum;

  public LayoutItemViewMyBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull GradientColorTextView badgeName,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatTextView levelNum) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.badgeName = badgeName;
    this.badgeIcon = badgeIcon;
    this.levelNum = levelNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false so that inflate returns this layout's root, which is the view bind
   * expects. When attachToParent is true the view is then added by hand, which needs a non-null
   * parent.
   */
  @NonNull
  public static LayoutItemViewMyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_view_my_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_action, badge_name, badge_icon and level_num in that order, and throws
   * NullPointerException naming the first one not found. badge_name must resolve to a
   * GradientColorTextView or a subclass. The generic findChildViewById result is assigned to that
   * type, so any other view class throws ClassCastException at the assignment.
   */
  @NonNull
  public static LayoutItemViewMyBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.badge_name;
      GradientColorTextView badgeName = ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.level_num;
      AppCompatTextView levelNum = ViewBindings.findChildViewById(rootView, id);
      if (levelNum == null) {
        break missingId;
      }

      // The constructor's parameters follow the field order, so the views pass straight through.
      // The root cast requires a ConstraintLayout.
      return new LayoutItemViewMyBadgeBinding((ConstraintLayout) rootView, ivAction, badgeName,
          badgeIcon, levelNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
