package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Side A has five seat bindings and side B four, plus roomBoss, all of the same
 * MemberPickSeatItemBinding type.
 */
public final class WidgetPkMemberPickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final MemberPickSeatItemBinding memberA1;

  @NonNull
  public final MemberPickSeatItemBinding memberA2;

  @NonNull
  public final MemberPickSeatItemBinding memberA3;

  @NonNull
  public final MemberPickSeatItemBinding memberA4;

  @NonNull
  public final MemberPickSeatItemBinding memberA5;

  @NonNull
  public final MemberPickSeatItemBinding memberB1;

  @NonNull
  public final MemberPickSeatItemBinding memberB2;

  @NonNull
  public final MemberPickSeatItemBinding memberB3;

  @NonNull
  public final MemberPickSeatItemBinding memberB4;

  @NonNull
  public final GridLayout rcyA;

  @NonNull
  public final GridLayout rcyC;

  @NonNull
  public final MemberPickSeatItemBinding roomBoss;

  /**
   * Parameter order differs from field order: ivLeft and ivRight come last, after roomBoss. Every
   * seat argument has the same type, so a misplaced one compiles and binds the wrong seat.
   */
  public WidgetPkMemberPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull MemberPickSeatItemBinding memberA1, @NonNull MemberPickSeatItemBinding memberA2,
      @NonNull MemberPickSeatItemBinding memberA3, @NonNull MemberPickSeatItemBinding memberA4,
      @NonNull MemberPickSeatItemBinding memberA5, @NonNull MemberPickSeatItemBinding memberB1,
      @NonNull MemberPickSeatItemBinding memberB2, @NonNull MemberPickSeatItemBinding memberB3,
      @NonNull MemberPickSeatItemBinding memberB4,
      @NonNull GridLayout rcyA, @NonNull GridLayout rcyC, @NonNull MemberPickSeatItemBinding roomBoss,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.memberA1 = memberA1;
    this.memberA2 = memberA2;
    this.memberA3 = memberA3;
    this.memberA4 = memberA4;
    this.memberA5 = memberA5;
    this.memberB1 = memberB1;
    this.memberB2 = memberB2;
    this.memberB3 = memberB3;
    this.memberB4 = memberB4;
    this.rcyA = rcyA;
    this.rcyC = rcyC;
    this.roomBoss = roomBoss;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
