/*
 * Inflates the about layout and binds its root LinearLayout, an inner LinearLayout and a version
 * TextView to final fields. Both inflate overloads end in bind, which looks up each child by ID in
 * a fixed order and either builds the binding or throws, naming the first view it failed to find.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSettingAreaTop;

  @NonNull
  public final TextView tvVersion;

  public FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettingAreaTop, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llSettingAreaTop = llSettingAreaTop;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new layout root rather than the parent, which is
    // the view bind needs. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_setting_area_top;
      LinearLayout llSettingAreaTop = ViewBindings.findChildViewById(rootView, id);
      if (llSettingAreaTop == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, llSettingAreaTop, tvVersion);
    }
    // Reached only by a break, so id still holds the lookup that failed. With tv_version absent,
    // for example, the message ends in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
