/*
 * Wraps an already inflated view whose root is a FrameLayout and exposes its one required image
 * child, iv_active_ic; only bind is offered, so a caller inflates the layout first and passes the
 * root in.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ActiveNormalLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivActiveIc;

  public ActiveNormalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivActiveIc) {
    this.ivActiveIc = ivActiveIc;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveNormalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label leads to the throw below, which names the id that was last set,
    // here iv_active_ic.
    missingId: {
      id = R.id.iv_active_ic;
      AppCompatImageView ivActiveIc = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveIc == null) {
        break missingId;
      }

      return new ActiveNormalLayoutBinding((FrameLayout) rootView, ivActiveIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
