/*
 * Binds homepage_me_title_bar_v3, which exposes only one TextView below a ConstraintLayout root.
 * inflate creates the tree, optionally attaches it and delegates to bind, which resolves tv_name
 * or throws with its resource name.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class HomepageMeTitleBarV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  public HomepageMeTitleBarV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName) {
    // Both fields are final, and the constructor stores them without checks.
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageMeTitleBarV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageMeTitleBarV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.homepage_me_title_bar_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageMeTitleBarV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any thrown message names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout.
      return new HomepageMeTitleBarV3Binding((ConstraintLayout) rootView, tvName);
    }
    // Only reachable when tv_name was not found below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
