/*
 * Wraps the web_menu_list_view layout, whose root LinearLayout is the only view it exposes. bind
 * looks up no children, so it fails only on a null root or, through the cast, on a root that is
 * not a LinearLayout.
 */
package com.netease.plugin.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.plugin.webcontainer.R;

public final class WebMenuListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WebMenuListViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebMenuListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMenuListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_menu_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMenuListViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, so getRoot would return
    // null despite its @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WebMenuListViewBinding((LinearLayout) rootView);
  }
}
