package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetPkScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final FrameLayout leftScore;

  @NonNull
  public final FrameLayout rightScore;

  @NonNull
  public final TextView leftScoreText;

  @NonNull
  public final TextView rightScoreText;

  /**
   * Left and right pairs share types: leftScore and rightScore are FrameLayout, leftScoreText and
   * rightScoreText are TextView, and leftDivider and rightDivider are View. Swapped arguments compile and bind
   * the opposite side.
   */
  public WidgetPkScoreBinding(@NonNull ConstraintLayout rootView, @NonNull View leftDivider,
      @NonNull View rightDivider, @NonNull FrameLayout leftScore, @NonNull FrameLayout rightScore,
      @NonNull TextView leftScoreText, @NonNull TextView rightScoreText) {
    this.rootView = rootView;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.leftScore = leftScore;
    this.rightScore = rightScore;
    this.leftScoreText = leftScoreText;
    this.rightScoreText = rightScoreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
