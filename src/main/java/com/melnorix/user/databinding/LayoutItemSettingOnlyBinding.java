/*
 * Wraps an already inflated settings row and exposes its four children as final fields: an arrow
 * image, an icon image, a switch image and a title. The row's root is a ConstraintLayout. bind is
 * the only factory here. It looks up each child by id in a fixed order, and it either builds the
 * binding or throws an exception that names the first id it could not find.
 * UserFragmentMateSettingBinding calls bind once for each of its three settings rows.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemSettingOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView switchView;

  @NonNull
  public final TextView titleView;

  public LayoutItemSettingOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView switchView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.switchView = switchView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The method fails on the first missing child. For example, if iv_icon is absent, the block
   * breaks while id still holds iv_icon, so the message names that id and the later lookups never
   * run. rootView itself must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutItemSettingOnlyBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      AppCompatImageView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new LayoutItemSettingOnlyBinding((ConstraintLayout) rootView, arrowView, iconView,
          switchView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
