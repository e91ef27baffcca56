package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds eight seat bindings of one type, numbered from 1. A zero-based position p maps to seat
 * p+1, so position 0 is seat1 and position 7 is seat8.
 */
public final class FragmentPkResultDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PkResultSeatItemBinding seat1;

  @NonNull
  public final PkResultSeatItemBinding seat2;

  @NonNull
  public final PkResultSeatItemBinding seat3;

  @NonNull
  public final PkResultSeatItemBinding seat4;

  @NonNull
  public final PkResultSeatItemBinding seat5;

  @NonNull
  public final PkResultSeatItemBinding seat6;

  @NonNull
  public final PkResultSeatItemBinding seat7;

  @NonNull
  public final PkResultSeatItemBinding seat8;

  @NonNull
  public final AppCompatImageView winIcon;

  @NonNull
  public final AppCompatImageView loseIcon;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  /**
   * The four marker views share the View type. Their top, bottom, left, right order in the
   * constructor is all that keeps them apart.
   */
  @NonNull
  public final View markerTop;

  @NonNull
  public final View markerBottom;

  @NonNull
  public final View markerLeft;

  @NonNull
  public final View markerRight;

  /**
   * This takes seventeen positional arguments, eight of them PkResultSeatItemBinding in a row. Any
   * swap among the seats compiles and binds the seat fields to the wrong slots.
   */
  public FragmentPkResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PkResultSeatItemBinding seat1, @NonNull PkResultSeatItemBinding seat2,
      @NonNull PkResultSeatItemBinding seat3, @NonNull PkResultSeatItemBinding seat4,
      @NonNull PkResultSeatItemBinding seat5, @NonNull PkResultSeatItemBinding seat6,
      @NonNull PkResultSeatItemBinding seat7, @NonNull PkResultSeatItemBinding seat8,
      @NonNull AppCompatImageView winIcon, @NonNull AppCompatImageView loseIcon,
      @NonNull TextView scoreText, @NonNull TextView timeText, @NonNull View markerTop,
      @NonNull View markerBottom, @NonNull View markerLeft, @NonNull View markerRight) {
    this.rootView = rootView;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
    this.winIcon = winIcon;
    this.loseIcon = loseIcon;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.markerTop = markerTop;
    this.markerBottom = markerBottom;
    this.markerLeft = markerLeft;
    this.markerRight = markerRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
