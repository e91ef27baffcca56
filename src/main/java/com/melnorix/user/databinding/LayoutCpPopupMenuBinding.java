package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

}
