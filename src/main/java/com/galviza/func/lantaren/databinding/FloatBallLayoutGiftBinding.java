/*
 * Wraps an already inflated view whose ConstraintLayout root contains iv_gift, tv_num and tv_step.
 * Only bind is provided, so the caller inflates the layout and passes its root in. bind throws a
 * NullPointerException naming the first of those IDs it cannot find.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class FloatBallLayoutGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivGift;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvStep;

  /**
   * tvNum and tvStep share a type, so swapping them compiles but shows each value in the
   * other's place.
   */
  public FloatBallLayoutGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivGift, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvStep) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvNum = tvNum;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatBallLayoutGiftBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the throw names the missing view.
    int id;
    missingId: {
      id = R.id.iv_gift;
      CircleImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FloatBallLayoutGiftBinding((ConstraintLayout) rootView, ivGift, tvNum,
          tvStep);
    }
    // Example: if tv_step is absent, iv_gift and tv_num are found and id holds R.id.tv_step, so
    // the message names tv_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
