package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root, a close icon, a reward RecyclerView and two
 * AppCompatTextViews.
 */
public final class DialogSurpriseBoxResultDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvIn;

  /**
   * tvDesc and tvIn share a type. Their order here must match the fields they are meant for, since
   * a swap still compiles.
   */
  public DialogSurpriseBoxResultDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvReward,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvIn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvReward = rvReward;
    this.tvDesc = tvDesc;
    this.tvIn = tvIn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
