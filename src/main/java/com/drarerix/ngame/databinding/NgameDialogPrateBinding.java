package com.drarerix.ngame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding holding a title and a content text under a ConstraintLayout root.
 */
public final class NgameDialogPrateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * Only stores the given views; no lookup happens here.
   */
  public NgameDialogPrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
