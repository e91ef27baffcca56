package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

/**
 * Holds an AppCompatImageView and an SvgaView under a ConstraintLayout root. Both are typed
 * fields, so no casts are needed to use them.
 */
public final class ViewLuckyGiftProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView progressImage;

  @NonNull
  public final SvgaView progressAnimationView;
  
  public ViewLuckyGiftProgressBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView progressImage, @NonNull SvgaView progressAnimationView) {
    this.rootLayout = rootLayout;
    this.progressImage = progressImage;
    this.progressAnimationView = progressAnimationView;
  }

  /**
   * Returns the same instance as rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
