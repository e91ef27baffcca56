/*
 * Bundles a ConstraintLayout root, a UserGenderWheelPicker and two TextViews into one object. It
 * can be built only through its constructor, since no inflate or bind method exists here.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnorix.user.ui.UserGenderWheelPicker;

public final class DialogGenderSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final UserGenderWheelPicker genderWheelPicker;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public DialogGenderSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserGenderWheelPicker genderWheelPicker, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    // rootLayout is not a separate view: it aliases the root, so both fields point to one
    // ConstraintLayout and changes made through either show in the other.
    this.rootLayout = rootView;
    this.genderWheelPicker = genderWheelPicker;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
