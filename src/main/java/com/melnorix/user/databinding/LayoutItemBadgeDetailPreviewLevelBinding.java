/*
 * Binds a LinearLayoutCompat row that has a badge icon and a points text. inflate creates the row
 * from layout_item_badge_detail_preview_level, optionally adds it to a parent, and hands the root
 * to bind. bind finds iv_badge_icon and then tv_points, and passes them with the cast root to the
 * constructor. A missing child ends in a NullPointerException naming its id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemBadgeDetailPreviewLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBadgeIcon;

  @NonNull
  public final AppCompatTextView tvPoints;

  /**
   * Unlike the other bindings, rootView is the last constructor argument, after ivBadgeIcon and
   * tvPoints. Positional callers must keep that order.
   */
  public LayoutItemBadgeDetailPreviewLevelBinding(@NonNull AppCompatImageView ivBadgeIcon,
      @NonNull AppCompatTextView tvPoints, @NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
    this.ivBadgeIcon = ivBadgeIcon;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload. For a detached row, pass a null parent with attachToParent
   * false, because true with a null parent fails at addView.
   */
  @NonNull
  public static LayoutItemBadgeDetailPreviewLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_badge_detail_preview_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBadgeDetailPreviewLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_badge_icon;
      AppCompatImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with the root cast to LinearLayoutCompat
      // last. A root of any other type throws ClassCastException here.
      return new LayoutItemBadgeDetailPreviewLevelBinding(ivBadgeIcon, tvPoints,
          (LinearLayoutCompat) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
