package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.audiolive.common.widget.MarqueeMultiGradientTextView;
import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * This binding keeps 20 views under a FrameLayout root. Many share a type: three SVGAImageViews,
 * two Groups, two GradientColorTextViews, five AppCompatTextViews and three AppCompatImageViews.
 * Only argument position tells them apart.
 */
public final class FragmentDialogBadgeDetailPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView badgeIconImage;

  @NonNull
  public final AppCompatTextView badgeNameText;

  @NonNull
  public final AppCompatTextView badgeDescText;

  @NonNull
  public final ConstraintLayout badgeInfoLayout;

  @NonNull
  public final SVGAImageView badgeEffectView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Changing
   * firstGroup or secondGroup therefore changes several views at once.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final SVGAImageView previewEffectView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final SVGAImageView wearingEffectView;

  @NonNull
  public final MarqueeMultiGradientTextView multiGradientNameText;

  @NonNull
  public final MarqueeTextView marqueeTitleText;

  @NonNull
  public final GradientColorTextView gradientTitleText;

  @NonNull
  public final AppCompatTextView firstLabelText;

  @NonNull
  public final AppCompatTextView secondLabelText;

  @NonNull
  public final AppCompatTextView thirdLabelText;

  @NonNull
  public final GradientColorTextView gradientDescText;

  /**
   * Parameter order mirrors field order. Keep the two in step when adding a view, because views of
   * the same type would otherwise be crossed without any compile error.
   */
  public FragmentDialogBadgeDetailPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView badgeIconImage, @NonNull AppCompatTextView badgeNameText,
      @NonNull AppCompatTextView badgeDescText, @NonNull ConstraintLayout badgeInfoLayout,
      @NonNull SVGAImageView badgeEffectView, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView shareImage, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull SVGAImageView previewEffectView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView badgeList,
      @NonNull SVGAImageView wearingEffectView,
      @NonNull MarqueeMultiGradientTextView multiGradientNameText,
      @NonNull MarqueeTextView marqueeTitleText, @NonNull GradientColorTextView gradientTitleText,
      @NonNull AppCompatTextView firstLabelText, @NonNull AppCompatTextView secondLabelText,
      @NonNull AppCompatTextView thirdLabelText,
      @NonNull GradientColorTextView gradientDescText) {
    this.rootView = rootView;
    this.badgeIconImage = badgeIconImage;
    this.badgeNameText = badgeNameText;
    this.badgeDescText = badgeDescText;
    this.badgeInfoLayout = badgeInfoLayout;
    this.badgeEffectView = badgeEffectView;
    this.closeImage = closeImage;
    this.shareImage = shareImage;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.previewEffectView = previewEffectView;
    this.progressBar = progressBar;
    this.badgeList = badgeList;
    this.wearingEffectView = wearingEffectView;
    this.multiGradientNameText = multiGradientNameText;
    this.marqueeTitleText = marqueeTitleText;
    this.gradientTitleText = gradientTitleText;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
    this.thirdLabelText = thirdLabelText;
    this.gradientDescText = gradientDescText;
  }

  /**
   * Returns the FrameLayout typed as View. Callers that need FrameLayout methods should read
   * rootView instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
