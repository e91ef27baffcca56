package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Holds two avatars and a seek bar under one root, all fixed at construction.
 */
public final class ItemExplorePkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarLeft;

  @NonNull
  public final CircleImageView avatarRight;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  /**
   * avatarLeft and avatarRight share a type, so passing them swapped compiles and mirrors the two
   * sides.
   */
  public ItemExplorePkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarLeft, @NonNull CircleImageView avatarRight,
      @NonNull AppCompatSeekBar progressSeekBar) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
    this.progressSeekBar = progressSeekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
