package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root and four child views. Fields are final and assigned only in
 * the constructor.
 */
public final class FragmentVipLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView expValueText;

  /**
   * currentText, nextText and expValueText are all TextView, so swapping them in a call compiles
   * but fills the wrong views.
   */
  public FragmentVipLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentText, @NonNull LinearLayout levelLayout, @NonNull TextView nextText,
      @NonNull TextView expValueText) {
    this.rootView = rootView;
    this.currentText = currentText;
    this.levelLayout = levelLayout;
    this.nextText = nextText;
    this.expValueText = expValueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
