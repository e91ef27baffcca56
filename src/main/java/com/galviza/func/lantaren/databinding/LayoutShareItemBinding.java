/*
 * Binds a LinearLayout root to its three required views: an app icon, a ShapeableImageView for a
 * user portrait, and an app name. bind looks them up in the order iv_app_icon, iv_user_portrait,
 * tv_app_name. It stops at the first one missing and reports its resource name in a
 * NullPointerException.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.soldaren.melnorix.R;

public final class LayoutShareItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ShapeableImageView userPortrait;

  /**
   * Parameters run icon, portrait, name, while the fields list name before portrait; bind passes
   * them in parameter order.
   */
  public LayoutShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull ShapeableImageView userPortrait,
      @NonNull TextView appName) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ShapeableImageView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Casting to LinearLayout comes last, so a wrong root type surfaces only when all three ids
      // were found.
      return new LayoutShareItemBinding((LinearLayout) rootView, appIcon, userPortrait, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
