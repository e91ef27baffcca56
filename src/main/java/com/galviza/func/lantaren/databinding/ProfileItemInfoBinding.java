/*
 * Binds a RelativeLayout root to two required text views, one on the right and a title. bind
 * resolves tv_right before tv_title and throws a NullPointerException with the resource name of
 * the first one missing. Only when both are found does it cast the root and build the binding.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ProfileItemInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is right text then title, matching the lookup order in bind.
   */
  public ProfileItemInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView rightText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ProfileItemInfoBinding((RelativeLayout) rootView, rightText, titleText);
    }
    // id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
