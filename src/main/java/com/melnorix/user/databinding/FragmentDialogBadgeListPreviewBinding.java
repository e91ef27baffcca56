package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * Fourteen views under a ConstraintLayout root. Three plain View dividers and three SVGAImageViews
 * differ only by name, so constructor order is the only thing keeping them apart.
 */
public final class FragmentDialogBadgeListPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * This field is typed as plain View, so any view can be passed in this slot and nothing limits
   * it to a divider.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final View thirdDividerView;

  @NonNull
  public final SVGAImageView firstEffectView;

  @NonNull
  public final AppCompatImageView firstIconImage;

  @NonNull
  public final AppCompatImageView secondIconImage;

  @NonNull
  public final SVGAImageView secondEffectView;

  @NonNull
  public final SVGAImageView thirdEffectView;

  @NonNull
  public final GradientColorTextView gradientNameText;

  @NonNull
  public final MarqueeTextView marqueeNameText;

  @NonNull
  public final AppCompatTextView firstLabelText;

  @NonNull
  public final AppCompatTextView secondLabelText;

  /**
   * Every final field must be assigned here. A new view needs both a matching parameter and an
   * assignment, or the class fails to compile with an unassigned final field.
   */
  public FragmentDialogBadgeListPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull View firstDividerView,
      @NonNull View secondDividerView, @NonNull View thirdDividerView,
      @NonNull SVGAImageView firstEffectView, @NonNull AppCompatImageView firstIconImage,
      @NonNull AppCompatImageView secondIconImage, @NonNull SVGAImageView secondEffectView,
      @NonNull SVGAImageView thirdEffectView, @NonNull GradientColorTextView gradientNameText,
      @NonNull MarqueeTextView marqueeNameText, @NonNull AppCompatTextView firstLabelText,
      @NonNull AppCompatTextView secondLabelText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.thirdDividerView = thirdDividerView;
    this.firstEffectView = firstEffectView;
    this.firstIconImage = firstIconImage;
    this.secondIconImage = secondIconImage;
    this.secondEffectView = secondEffectView;
    this.thirdEffectView = thirdEffectView;
    this.gradientNameText = gradientNameText;
    this.marqueeNameText = marqueeNameText;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
