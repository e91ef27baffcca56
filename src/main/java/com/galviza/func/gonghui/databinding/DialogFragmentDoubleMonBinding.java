package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.wheel.wheelpicker.widght.DoubleWeekWheelLayout;

/**
 * Holds a date wheel between two text views under a constraint root. All fields are set once in
 * the constructor, and getRoot returns that root.
 */
public final class DialogFragmentDoubleMonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final DoubleWeekWheelLayout dateWheel;

  @NonNull
  public final TextView rightText;

  public DialogFragmentDoubleMonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView leftText, @NonNull DoubleWeekWheelLayout dateWheel,
      @NonNull TextView rightText) {
    this.rootLayout = rootLayout;
    this.leftText = leftText;
    this.dateWheel = dateWheel;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
