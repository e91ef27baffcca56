/*
 * Keeps direct references to the five required child views of one badge cell, so callers can set
 * the image, marks and name without looking views up again. Both inflate overloads build the view
 * tree from the item_badge_v2 layout and pass its root to bind. bind finds each child by id and
 * either returns a filled binding or throws. No instance ever holds a null view.
 */
package com.melnorix.user.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
/**
 * Badge grid cell: badge image, level mark, star, points and gradient name.
 */
public final class ItemBadgeV2Binding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView badgeStar;

  @NonNull
  public final android.widget.ImageView ivBadge;

  @NonNull
  public final android.widget.TextView ivBadgeMun;

  @NonNull
  public final android.widget.ImageView ivSmaleLevel;

  @NonNull
  public final com.galviza.audiolive.common.widget.GradientColorTextView tvBadgeName;

  /**
   * Private, so bind is the only way to create an instance, and every field arrives here already
   * checked as non-null.
   */
  private ItemBadgeV2Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView badgeStar, @NonNull android.widget.ImageView ivBadge, @NonNull android.widget.TextView ivBadgeMun, @NonNull android.widget.ImageView ivSmaleLevel, @NonNull com.galviza.audiolive.common.widget.GradientColorTextView tvBadgeName) {
    this.rootView = rootView;
    this.badgeStar = badgeStar;
    this.ivBadge = ivBadge;
    this.ivBadgeMun = ivBadgeMun;
    this.ivSmaleLevel = ivSmaleLevel;
    this.tvBadgeName = tvBadgeName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container from which to derive the root's
    // layout params, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is done
    // below by hand, so bind sees the same root either way. With attachToParent true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_badge_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a view is missing and the break leaves the block,
    // id still names that view. For example, if iv_badge is absent, badge_star has passed and id
    // holds the iv_badge id when the message is built.
    missingId: {
      id = R.id.badge_star;
      android.widget.ImageView badgeStar = ViewBindings.findChildViewById(rootView, id);
      if (badgeStar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      android.widget.ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_badge_mun;
      android.widget.TextView ivBadgeMun = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeMun == null) {
        break missingId;
      }

      id = R.id.iv_smale_level;
      android.widget.ImageView ivSmaleLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSmaleLevel == null) {
        break missingId;
      }

      id = R.id.tv_badge_name;
      com.galviza.audiolive.common.widget.GradientColorTextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      // The layout's root must itself be a ConstraintLayout, or this cast throws
      // ClassCastException even though every id was found.
      return new ItemBadgeV2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, badgeStar, ivBadge, ivBadgeMun, ivSmaleLevel, tvBadgeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
