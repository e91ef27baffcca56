/*
 * Binds the widget_title_bar_container layout, a LinearLayout root with a FrameLayout titleBar and
 * a plain View statusBar. inflate inflates without a parent and passes the root to bind. bind
 * resolves title_bar then v_status_bar and returns the binding only when both are present.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class WidgetTitleBarContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Bound from the v_status_bar id, not from an id named status_bar.
   */
  @NonNull
  public final View statusBar;

  public WidgetTitleBarContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout titleBar, @NonNull View statusBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.widget_title_bar_container, null, false));
  }

  @NonNull
  public static WidgetTitleBarContainerBinding bind(@NonNull View rootView) {
    // id starts as title_bar and switches to v_status_bar only after title_bar is found, so the
    // exception reports whichever lookup failed.
    int id = R.id.title_bar;
    FrameLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
    if (titleBar != null) {
      id = R.id.v_status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, R.id.v_status_bar);
      if (statusBar != null) {
        return new WidgetTitleBarContainerBinding((LinearLayout) rootView, titleBar, statusBar);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
