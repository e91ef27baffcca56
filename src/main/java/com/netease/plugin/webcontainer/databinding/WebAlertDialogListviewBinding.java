/*
 * Binds the web_alert_dialog_listview layout, whose root is itself the ListView, so getRoot and
 * alertDialogListview return the same object. The inflate methods build the tree and pass it to
 * bind, which does no child search and only checks the root for null before casting it.
 */
package com.netease.plugin.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.plugin.webcontainer.R;

public final class WebAlertDialogListviewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView alertDialogListview;

  private WebAlertDialogListviewBinding(@NonNull ListView rootView,
      @NonNull ListView alertDialogListview) {
    this.rootView = rootView;
    this.alertDialogListview = alertDialogListview;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static WebAlertDialogListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebAlertDialogListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the list is added to it by addView
    // afterwards, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.web_alert_dialog_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebAlertDialogListviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView makes this cast throw ClassCastException.
    ListView alertDialogListview = (ListView) rootView;

    return new WebAlertDialogListviewBinding((ListView) rootView, alertDialogListview);
  }
}
