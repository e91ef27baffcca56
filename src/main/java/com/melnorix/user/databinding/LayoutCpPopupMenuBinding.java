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

/**
 * Popup menu binding. getRoot returns the LinearLayout passed as the first constructor argument.
 */
public final class LayoutCpPopupMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutCpPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView popupItem1,
      @NonNull TextView popupItem2, @NonNull TextView popupItem3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCpPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cp_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCpPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popup_item1;
      TextView popupItem1 = ViewBindings.findChildViewById(rootView, id);
      if (popupItem1 == null) {
        break missingId;
      }

      id = R.id.popup_item2;
      TextView popupItem2 = ViewBindings.findChildViewById(rootView, id);
      if (popupItem2 == null) {
        break missingId;
      }

      id = R.id.popup_item3;
      TextView popupItem3 = ViewBindings.findChildViewById(rootView, id);
      if (popupItem3 == null) {
        break missingId;
      }

      return new LayoutCpPopupMenuBinding((LinearLayout) rootView, popupItem1, popupItem2,
          popupItem3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
