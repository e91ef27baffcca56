/*
 * Binds the web_alert_dialog_title layout: an icon, a title text, a divider image and an inner
 * title_panel layout, held under a LinearLayout root. It is used on its own through inflate and
 * also as the nested titlePanel binding of the alert dialog binding, which passes the title view
 * it has already found straight to bind.
 */
package com.netease.plugin.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.plugin.webcontainer.R;

public final class WebAlertDialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleDivider;

  /**
   * Unlike the root, this is a descendant found by the title_panel id, so it is a different view
   * from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout titlePanel;

  private WebAlertDialogTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull ImageView titleDivider,
      @NonNull LinearLayout titlePanel) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.titleDivider = titleDivider;
    this.titlePanel = titlePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebAlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_alert_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebAlertDialogTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run icon, title, title_divider, title_panel; the first null breaks out with id still
    // set to that view, so a missing divider reports title_divider even if title_panel is also
    // absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      ImageView titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_panel;
      LinearLayout titlePanel = ViewBindings.findChildViewById(rootView, id);
      if (titlePanel == null) {
        break missingId;
      }

      return new WebAlertDialogTitleBinding((LinearLayout) rootView, icon, title, titleDivider,
          titlePanel);
    }
    // When bind is reached from the dialog binding, this exception propagates out of that
    // binding's bind call unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
