/*
 * Binds the widget_custom_tab_container layout, a ConstraintLayout holding a CustomTabLayout named
 * tabBar. There is no bind method: inflate inflates without a parent and looks up tab_bar under
 * the root. It then either builds the binding or throws a NullPointerException naming tab_bar.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.CustomTabLayout;

public final class WidgetCustomTabContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTabLayout tabBar;

  public WidgetCustomTabContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTabLayout tabBar) {
    this.rootView = rootView;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is never attached; the caller
    // adds it where needed.
    View root = inflater.inflate(R.layout.widget_custom_tab_container, null, false);
    CustomTabLayout tabBar = ViewBindings.findChildViewById(root, R.id.tab_bar);
    if (tabBar == null) {
      String missingId = root.getResources().getResourceName(R.id.tab_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetCustomTabContainerBinding((ConstraintLayout) root, tabBar);
  }
}
