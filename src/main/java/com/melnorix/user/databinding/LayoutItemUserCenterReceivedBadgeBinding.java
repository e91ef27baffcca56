/*
 * Inflates or wraps a received-badge cell with a ConstraintLayout root. The root holds a badge
 * icon, a badge name, a user background icon, a rating image and a level number. inflate creates
 * the view tree and passes it to bind, which resolves the five children by id and builds the
 * binding. Callers that already have the view can call bind directly.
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

import com.soldaren.melnorix.R;

public final class LayoutItemUserCenterReceivedBadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView badgeName;

  @NonNull
  public final AppCompatImageView bgIconUser;

  @NonNull
  public final AppCompatImageView ivBadgeRating;

  @NonNull
  public final AppCompatTextView levelNum;

  public LayoutItemUserCenterReceivedBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badgeIcon, @NonNull AppCompatTextView badgeName,
      @NonNull AppCompatImageView bgIconUser, @NonNull AppCompatImageView ivBadgeRating,
      @NonNull AppCompatTextView levelNum) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeName = badgeName;
    this.bgIconUser = bgIconUser;
    this.ivBadgeRating = ivBadgeRating;
    this.levelNum = levelNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated with attachToRoot false, so inflate returns the layout's own root
   * rather than the parent. parent still supplies the layout params. Attaching is then done by
   * hand through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutItemUserCenterReceivedBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_user_center_received_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up badge_icon, badge_name, bg_icon_user, iv_badge_rating and level_num in that order.
   * The first lookup that returns null ends the labeled block, and the id left in id is the one
   * named in the NullPointerException. The root cast requires a ConstraintLayout.
   */
  @NonNull
  public static LayoutItemUserCenterReceivedBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_name;
      AppCompatTextView badgeName = ViewBindings.findChildViewById(rootView, id);
      if (badgeName == null) {
        break missingId;
      }

      id = R.id.bg_icon_user;
      AppCompatImageView bgIconUser = ViewBindings.findChildViewById(rootView, id);
      if (bgIconUser == null) {
        break missingId;
      }

      id = R.id.iv_badge_rating;
      AppCompatImageView ivBadgeRating = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeRating == null) {
        break missingId;
      }

      id = R.id.level_num;
      AppCompatTextView levelNum = ViewBindings.findChildViewById(rootView, id);
      if (levelNum == null) {
        break missingId;
      }

      return new LayoutItemUserCenterReceivedBadgeBinding((ConstraintLayout) rootView, badgeIcon,
          badgeName, bgIconUser, ivBadgeRating, levelNum);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
