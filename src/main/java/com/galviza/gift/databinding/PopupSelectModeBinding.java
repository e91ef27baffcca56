package com.galviza.gift.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
