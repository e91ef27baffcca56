/*
 * Inflates or wraps the layout_task_center_item_me_v3 layout: a LinearLayout root with a badge
 * image and a name text, exposed as badgeIcon and nameText. One inflate takes a FlowLayout parent,
 * binds inline and leaves the view unattached. The other takes a ViewGroup plus an attach flag and
 * goes through bind. Both check iv_badge before tv_name.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.soldaren.melnorix.R;
import com.galviza.ui_component.widget.FlowLayout;

public final class LayoutTaskCenterItemMeV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final TextView nameText;

  public LayoutTaskCenterItemMeV3Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView badgeIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Two-argument calls select this overload. parent only supplies layout params for the inflated
   * view, which is returned unattached for the caller to add.
   */
  @NonNull
  public static LayoutTaskCenterItemMeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable FlowLayout parent) {
    View root = inflater.inflate(R.layout.layout_task_center_item_me_v3, parent, false);
    // id holds the id being looked up, so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(root, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutTaskCenterItemMeV3Binding((LinearLayout) root, ivBadge, tvName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The three-argument form inflates unattached so that the returned view is the layout root. It
   * attaches by hand when asked and then calls bind. attachToParent true with a null parent fails
   * at addView.
   */
  @NonNull
  public static LayoutTaskCenterItemMeV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_center_item_me_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same two lookups as the FlowLayout overload, so both must change together if an id
   * changes. A missing view is reported by the id being looked up when the null was found.
   */
  @NonNull
  public static LayoutTaskCenterItemMeV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_badge;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutTaskCenterItemMeV3Binding((LinearLayout) rootView, badgeIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
