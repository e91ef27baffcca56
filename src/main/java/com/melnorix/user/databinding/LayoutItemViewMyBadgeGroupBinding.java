/*
 * Inflates or wraps a badge-group row: a ConstraintLayout root with a group icon and a
 * RecyclerView, rvMyBadge. inflate builds the tree and passes it to bind, which needs both
 * children to be present.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemViewMyBadgeGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView groupIcon;

  @NonNull
  public final RecyclerView rvMyBadge;

  public LayoutItemViewMyBadgeGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView groupIcon, @NonNull RecyclerView rvMyBadge) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.rvMyBadge = rvMyBadge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as this layout's root, so bind can
   * cast it. Attaching is then manual, and parent is required when attachToParent is true.
   */
  @NonNull
  public static LayoutItemViewMyBadgeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_view_my_badge_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * group_icon is checked before rv_my_badge, so if both are missing the exception names
   * group_icon. The RecyclerView is only located here; this method sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public static LayoutItemViewMyBadgeGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_icon;
      AppCompatImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.rv_my_badge;
      RecyclerView rvMyBadge = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBadge == null) {
        break missingId;
      }

      return new LayoutItemViewMyBadgeGroupBinding((ConstraintLayout) rootView, groupIcon,
          rvMyBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
