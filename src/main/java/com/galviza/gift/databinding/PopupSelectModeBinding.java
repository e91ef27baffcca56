package com.galviza.gift.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * The root is a LinearLayout, and separator is the only other view kept as a field.
 */
public final class PopupSelectModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View separator;
  
  public PopupSelectModeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView optionText1, @NonNull TextView optionText2, @NonNull TextView optionText3, @NonNull TextView optionText4, @NonNull TextView optionText5, @NonNull View separator, @NonNull LinearLayout optionLayout1, @NonNull LinearLayout optionLayout2) {
    this.rootLayout = rootLayout;
    this.separator = separator;
  }

  /**
   * Returns the same instance stored in rootLayout, so both always point at one view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupSelectModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.option_text1;
      TextView optionText1 = ViewBindings.findChildViewById(rootView, id);
      if (optionText1 == null) {
        break missingId;
      }

      id = R.id.option_text2;
      TextView optionText2 = ViewBindings.findChildViewById(rootView, id);
      if (optionText2 == null) {
        break missingId;
      }

      id = R.id.option_text3;
      TextView optionText3 = ViewBindings.findChildViewById(rootView, id);
      if (optionText3 == null) {
        break missingId;
      }

      id = R.id.option_text4;
      TextView optionText4 = ViewBindings.findChildViewById(rootView, id);
      if (optionText4 == null) {
        break missingId;
      }

      id = R.id.option_text5;
      TextView optionText5 = ViewBindings.findChildViewById(rootView, id);
      if (optionText5 == null) {
        break missingId;
      }

      id = R.id.option_layout1;
      LinearLayout optionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout1 == null) {
        break missingId;
      }

      id = R.id.option_layout2;
      LinearLayout optionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout2 == null) {
        break missingId;
      }

      return new PopupSelectModeBinding((LinearLayout) rootView, optionText1, optionText2,
          optionText3, optionText4, optionText5, separator, optionLayout1, optionLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
