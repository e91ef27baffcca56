package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.gift.widght.ComboView;

/**
 * The root is the ComboView itself, not a plain layout, so comboView and getRoot() are the same
 * object.
 */
public final class ViewComboBinding implements ViewBinding {
  @NonNull
  public final ComboView comboView;

  @NonNull
  public final ImageView iconImage1;

  @NonNull
  public final ImageView iconImage2;

  @NonNull
  public final ImageView iconImage3;

  @NonNull
  public final TextView comboText;
  
  public ViewComboBinding(@NonNull ComboView comboView, @NonNull ImageView iconImage1, @NonNull ImageView iconImage2, @NonNull ImageView iconImage3, @NonNull TextView comboText) {
    this.comboView = comboView;
    this.iconImage1 = iconImage1;
    this.iconImage2 = iconImage2;
    this.iconImage3 = iconImage3;
    this.comboText = comboText;
  }

  /**
   * The declared return type is View; callers that need ComboView methods can use the comboView
   * field without casting.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return comboView;
  }
}
