package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.ui_component.widget.MotionLayout;

/**
 * Binds the family main header under a MotionLayout root. firstTagView and secondTagView share
 * CustomTagView and four fields are TextView, so only the constructor's argument order keeps them
 * apart.
 */
public final class LayoutFamilyMainHeaderBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EffectsHeaderView avatarView;

  @NonNull
  public final CustomTagView firstTagView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CustomTagView secondTagView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  public LayoutFamilyMainHeaderBinding(@NonNull MotionLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView iconView,
      @NonNull EffectsHeaderView avatarView, @NonNull CustomTagView firstTagView,
      @NonNull TextView subtitleText, @NonNull CustomTagView secondTagView,
      @NonNull TextView valueText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.avatarView = avatarView;
    this.firstTagView = firstTagView;
    this.subtitleText = subtitleText;
    this.secondTagView = secondTagView;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  /**
   * Returns the MotionLayout typed as View; use rootView for the typed one.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
