/*
 * Binds a LinearLayoutCompat rating row made of an icon and a GradientColorTextView. inflate
 * builds layout_item_badge_rating and calls bind. bind requires rating_icon and tv_rating_none, in
 * that order, and throws a NullPointerException with the resource name of the first absent id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.soldaren.melnorix.R;

public final class LayoutItemBadgeRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ratingIcon;

  @NonNull
  public final GradientColorTextView tvRatingNone;

  public LayoutItemBadgeRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ratingIcon, @NonNull GradientColorTextView tvRatingNone) {
    this.rootView = rootView;
    this.ratingIcon = ratingIcon;
    this.tvRatingNone = tvRatingNone;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBadgeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation can use its layout parameters. Attachment
    // happens below, only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_badge_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBadgeRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rating_icon;
      AppCompatImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.tv_rating_none;
      // The lookup is generic, so the view with id tv_rating_none must be a GradientColorTextView.
      // A different class fails with ClassCastException at this assignment.
      GradientColorTextView tvRatingNone = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNone == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new LayoutItemBadgeRatingBinding((LinearLayoutCompat) rootView, ratingIcon,
          tvRatingNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
