/*
 * Binds a ComboView root and four descendants: three ImageViews and a TextView. bind looks them up
 * in field order and casts rootView to ComboView once all are found. If one is absent, it throws
 * naming the first absent id.
 */
package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.gift.widght.ComboView;
import com.soldaren.melnorix.R;

public final class ViewComboBinding implements ViewBinding {
  @NonNull
  public final ComboView comboView;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView haloView;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final TextView num;
  
  /**
   * The three ImageView parameters are positional, so swapping iconImage1, haloView or iconImage3
   * in a call compiles but puts the wrong view in each field.
   */
  public ViewComboBinding(@NonNull ComboView comboView, @NonNull ImageView iconImage1, @NonNull ImageView haloView, @NonNull ImageView iconImage3, @NonNull TextView num) {
    this.comboView = comboView;
    this.iconImage1 = iconImage1;
    this.haloView = haloView;
    this.iconImage3 = iconImage3;
    this.num = num;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root itself, which is also the comboView field.
    return comboView;
  }

  @NonNull
  public static ViewComboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image1;
      ImageView iconImage1 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage1 == null) {
        break missingId;
      }

      id = R.id.halo_view;
      ImageView haloView = ViewBindings.findChildViewById(rootView, id);
      if (haloView == null) {
        break missingId;
      }

      id = R.id.icon_image3;
      ImageView iconImage3 = ViewBindings.findChildViewById(rootView, id);
      if (iconImage3 == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The ComboView cast is checked only here, so a root of another type surfaces as
      // ClassCastException after all four lookups have run.
      return new ViewComboBinding((ComboView) rootView, iconImage1, haloView, iconImage3,
          num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
