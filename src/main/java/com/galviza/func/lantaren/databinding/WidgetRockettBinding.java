/*
 * Wraps a ConstraintLayout root that has no required children; bind checks only that the view is
 * not null and casts it.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class WidgetRockettBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WidgetRockettBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRockettBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any view that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new WidgetRockettBinding((ConstraintLayout) rootView);
  }
}
