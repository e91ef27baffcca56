/*
 * Inflates the newer bottom-menu layout and binds its LinearLayout root, an inner LinearLayout
 * container and a TextView. Lookups run in a fixed order, and the first ID that yields no view is
 * reported in the thrown exception.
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

public final class FragmentBottomMenuNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView menuText;

  public FragmentBottomMenuNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView menuText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_menu_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomMenuNewBinding bind(@NonNull View rootView) {
    int id;
    // If ll_container is missing, the break fires before tv_cancel is tried, so id still equals
    // R.id.ll_container and only that name appears in the message.
    missingId: {
      id = R.id.ll_container;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // contentLayout comes from ll_container and menuText from tv_cancel. The root is cast to
      // LinearLayout, and any other root type throws ClassCastException.
      return new FragmentBottomMenuNewBinding((LinearLayout) rootView, contentLayout, menuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
