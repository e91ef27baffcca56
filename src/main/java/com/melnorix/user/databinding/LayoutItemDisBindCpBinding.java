package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;

/**
 * CP item binding with a title, an EffectsHeaderView, a ProgressBar and six AppCompatTextViews
 * named textFirst to textSixth. No bind method exists, so every view must be supplied to the
 * constructor.
 */
public final class LayoutItemDisBindCpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final EffectsHeaderView headerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  @NonNull
  public final AppCompatTextView textFifth;

  @NonNull
  public final AppCompatTextView textSixth;

  /**
   * The six text arguments share one type and are positional, so swapping two still compiles. Pass
   * them in first-to-sixth order to match the fields.
   */
  public LayoutItemDisBindCpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull EffectsHeaderView headerView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
      @NonNull AppCompatTextView textSixth) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
