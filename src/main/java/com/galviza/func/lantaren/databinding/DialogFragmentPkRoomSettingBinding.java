package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.MultiGradientTextView;

/**
 * Holds one final reference per view of the PK room setting dialog layout, so callers reach each
 * child without a fresh lookup. Every field is set once, in the constructor, and never reassigned.
 */
public final class DialogFragmentPkRoomSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final ConstraintLayout punishLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MultiGradientTextView titleText;

  @NonNull
  public final MultiGradientTextView confirmText;

  @NonNull
  public final MultiGradientTextView cancelText;

  @NonNull
  public final MultiGradientTextView descriptionText;

  @NonNull
  public final MultiGradientTextView ruleText;

  @NonNull
  public final MultiGradientTextView tipText;

  /**
   * Stores each argument unchanged. Several parameters share a type, so a swapped argument still
   * compiles but binds the wrong view. Keep call sites in declaration order.
   */
  public DialogFragmentPkRoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout modeLayout, @NonNull ConstraintLayout timeLayout,
      @NonNull ConstraintLayout inviteLayout, @NonNull ConstraintLayout scoreLayout,
      @NonNull ConstraintLayout punishLayout, @NonNull ImageView arrowIcon,
      @NonNull ImageView lockIcon, @NonNull ImageView closeIcon,
      @NonNull MultiGradientTextView titleText, @NonNull MultiGradientTextView confirmText,
      @NonNull MultiGradientTextView cancelText, @NonNull MultiGradientTextView descriptionText,
      @NonNull MultiGradientTextView ruleText, @NonNull MultiGradientTextView tipText) {
    this.rootView = rootView;
    this.modeLayout = modeLayout;
    this.timeLayout = timeLayout;
    this.inviteLayout = inviteLayout;
    this.scoreLayout = scoreLayout;
    this.punishLayout = punishLayout;
    this.arrowIcon = arrowIcon;
    this.lockIcon = lockIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.ruleText = ruleText;
    this.tipText = tipText;
  }

  /**
   * Returns the outermost layout, which a host adds to its own hierarchy.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
