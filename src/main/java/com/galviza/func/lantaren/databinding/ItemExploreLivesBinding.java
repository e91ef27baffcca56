package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three nested live-item bindings and an icon under one ConstraintLayout. Each nested
 * binding keeps its own CardView root.
 */
public final class ItemExploreLivesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemExploreLiveBinding liveOne;

  @NonNull
  public final ItemExploreLiveBinding liveTwo;

  @NonNull
  public final ItemExploreLiveBinding liveThree;

  @NonNull
  public final AppCompatImageView imageIcon;

  /**
   * liveOne to liveThree share a type, so argument order alone fixes their slots.
   */
  public ItemExploreLivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemExploreLiveBinding liveOne, @NonNull ItemExploreLiveBinding liveTwo,
      @NonNull ItemExploreLiveBinding liveThree, @NonNull AppCompatImageView imageIcon) {
    this.rootView = rootView;
    this.liveOne = liveOne;
    this.liveTwo = liveTwo;
    this.liveThree = liveThree;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
