package com.galviza.gift.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ViewLuckyGiftMultiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout multiContentLayout;

  @NonNull
  public final TextView multiCountText;

  /**
   * The first two parameters are both ConstraintLayouts, so swapping rootLayout and
   * multiContentLayout compiles but inverts the two fields.
   */
  public ViewLuckyGiftMultiBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout multiContentLayout, @NonNull TextView multiCountText) {
    this.rootLayout = rootLayout;
    this.multiContentLayout = multiContentLayout;
    this.multiCountText = multiCountText;
  }

  /**
   * Returns the outer rootLayout, not multiContentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewLuckyGiftMultiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multi_content_layout;
      ConstraintLayout multiContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiContentLayout == null) {
        break missingId;
      }

      id = R.id.multi_count_text;
      TextView multiCountText = ViewBindings.findChildViewById(rootView, id);
      if (multiCountText == null) {
        break missingId;
      }

      return new ViewLuckyGiftMultiBinding((ConstraintLayout) rootView, multiContentLayout,
          multiCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
