/*
 * Holds typed references to the web_menu_item layout: a LinearLayout root with a text view and a
 * separator view. inflate creates the layout and hands it to bind, which finds both children by id
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.netease.plugin.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.plugin.webcontainer.R;

public final class WebMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuTv;

  @NonNull
  public final View splitLine;

  private WebMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView menuTv,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.menuTv = menuTv;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that inflate always returns this layout's
    // root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.web_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_tv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.split_line;
      // Typed as plain View, so any kind of view carrying this id passes the check.
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout; this happens
      // only after both lookups have passed.
      return new WebMenuItemBinding((LinearLayout) rootView, menuTv, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
