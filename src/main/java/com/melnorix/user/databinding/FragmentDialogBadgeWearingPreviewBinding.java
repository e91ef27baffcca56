package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.GradientColorTextView;

/**
 * Three GradientColorTextView fields share one type. Their first, second and third positions in
 * the constructor decide which view each name refers to.
 */
public final class FragmentDialogBadgeWearingPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final SVGAImageView effectView;

  @NonNull
  public final GradientColorTextView firstGradientText;

  @NonNull
  public final GradientColorTextView secondGradientText;

  @NonNull
  public final GradientColorTextView thirdGradientText;

  /**
   * dividerView accepts any View, so the compiler cannot catch a wrong view passed in that slot.
   * Each argument is stored without checks.
   */
  public FragmentDialogBadgeWearingPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull RecyclerView badgeList,
      @NonNull SVGAImageView effectView, @NonNull GradientColorTextView firstGradientText,
      @NonNull GradientColorTextView secondGradientText,
      @NonNull GradientColorTextView thirdGradientText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.badgeList = badgeList;
    this.effectView = effectView;
    this.firstGradientText = firstGradientText;
    this.secondGradientText = secondGradientText;
    this.thirdGradientText = thirdGradientText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
