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
  public final View center;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout leftScore;

  @NonNull
  public final FrameLayout rightScore;

  @NonNull
  public final TextView tvLeftScore;

  @NonNull
  public final TextView tvRightScore;

  /**
   * Left and right pairs share types: leftScore and rightScore are FrameLayout, tvLeftScore and
   * tvRightScore are TextView, and center and divider are View. Swapped arguments compile and bind
   * the opposite side.
   */
  public WidgetPkScoreBinding(@NonNull ConstraintLayout rootView, @NonNull View center,
      @NonNull View divider, @NonNull FrameLayout leftScore, @NonNull FrameLayout rightScore,
      @NonNull TextView tvLeftScore, @NonNull TextView tvRightScore) {
    this.rootView = rootView;
    this.center = center;
    this.divider = divider;
    this.leftScore = leftScore;
    this.rightScore = rightScore;
    this.tvLeftScore = tvLeftScore;
    this.tvRightScore = tvRightScore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
