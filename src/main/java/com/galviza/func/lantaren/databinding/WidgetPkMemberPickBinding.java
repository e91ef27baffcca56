/*
 * Groups the views of a two-sided member picker: a root, left and right icons, two grid layouts
 * and ten nested MemberPickSeatItemBinding objects. No bind or inflate factory exists, so an
 * instance is made only by calling the constructor with views already found elsewhere. The
 * constructor stores them without checking any, and getRoot returns the root passed in.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Side A has five seat bindings and side B four, plus seatItem10, all of the same
 * MemberPickSeatItemBinding type.
 */
public final class WidgetPkMemberPickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final MemberPickSeatItemBinding seatItem1;

  @NonNull
  public final MemberPickSeatItemBinding seatItem2;

  @NonNull
  public final MemberPickSeatItemBinding seatItem3;

  @NonNull
  public final MemberPickSeatItemBinding seatItem4;

  @NonNull
  public final MemberPickSeatItemBinding seatItem5;

  @NonNull
  public final MemberPickSeatItemBinding seatItem6;

  @NonNull
  public final MemberPickSeatItemBinding seatItem7;

  @NonNull
  public final MemberPickSeatItemBinding seatItem8;

  @NonNull
  public final MemberPickSeatItemBinding seatItem9;

  /**
   * The two GridLayout fields share a type, so they too can be swapped in a constructor call
   * without a compile error.
   */
  @NonNull
  public final GridLayout gridTop;

  @NonNull
  public final GridLayout gridBottom;

  /**
   * Declared after the grids, outside the numbered run seatItem1 to seatItem9; the constructor
   * likewise takes it after gridBottom.
   */
  @NonNull
  public final MemberPickSeatItemBinding seatItem10;

  /**
   * Parameter order differs from field order: iconLeft and iconRight come last, after seatItem10. Every
   * seat argument has the same type, so a misplaced one compiles and binds the wrong seat.
   */
  public WidgetPkMemberPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull MemberPickSeatItemBinding seatItem1, @NonNull MemberPickSeatItemBinding seatItem2,
      @NonNull MemberPickSeatItemBinding seatItem3, @NonNull MemberPickSeatItemBinding seatItem4,
      @NonNull MemberPickSeatItemBinding seatItem5, @NonNull MemberPickSeatItemBinding seatItem6,
      @NonNull MemberPickSeatItemBinding seatItem7, @NonNull MemberPickSeatItemBinding seatItem8,
      @NonNull MemberPickSeatItemBinding seatItem9,
      @NonNull GridLayout gridTop, @NonNull GridLayout gridBottom, @NonNull MemberPickSeatItemBinding seatItem10,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight) {
    // Assignment order has no effect, because each parameter goes to its same-named field; only
    // the caller's argument order decides which view lands where.
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.seatItem1 = seatItem1;
    this.seatItem2 = seatItem2;
    this.seatItem3 = seatItem3;
    this.seatItem4 = seatItem4;
    this.seatItem5 = seatItem5;
    this.seatItem6 = seatItem6;
    this.seatItem7 = seatItem7;
    this.seatItem8 = seatItem8;
    this.seatItem9 = seatItem9;
    this.gridTop = gridTop;
    this.gridBottom = gridBottom;
    this.seatItem10 = seatItem10;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
