package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class VoiceFamilyTopTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTopTag;

  @NonNull
  public final AppCompatImageView ivTag;

  public VoiceFamilyTopTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTopTag, @NonNull AppCompatImageView ivTag) {
    this.rootView = rootView;
    this.flTopTag = flTopTag;
    this.ivTag = ivTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
