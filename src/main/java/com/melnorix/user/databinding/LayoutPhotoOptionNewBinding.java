package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Exposes only its ConstraintLayout root. Callers reach any child view through getRoot.
 */
public final class LayoutPhotoOptionNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPhotoOptionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoOptionNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new LayoutPhotoOptionNewBinding((ConstraintLayout) rootView, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
