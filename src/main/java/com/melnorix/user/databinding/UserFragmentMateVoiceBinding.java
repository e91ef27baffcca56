package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Holds the views of one inflated layout as final fields, each set once in the constructor, so
 * callers read them directly instead of looking them up again.
 */
public final class UserFragmentMateVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameStart;

  @NonNull
  public final FrameLayout frameEnd;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final GradientColorTextView gradientTextOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final GradientColorTextView gradientTextTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Does no lookup or null check. The caller must pass the root and every child from the same
   * inflated tree, in this parameter order.
   */
  public UserFragmentMateVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerPager, @NonNull ConstraintLayout container,
      @NonNull FrameLayout frameStart, @NonNull FrameLayout frameEnd, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull SVGAImageView svgaImage,
      @NonNull TextView textOne, @NonNull GradientColorTextView gradientTextOne,
      @NonNull TextView textTwo, @NonNull GradientColorTextView gradientTextTwo,
      @NonNull TextView textThree) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.container = container;
    this.frameStart = frameStart;
    this.frameEnd = frameEnd;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.svgaImage = svgaImage;
    this.textOne = textOne;
    this.gradientTextOne = gradientTextOne;
    this.textTwo = textTwo;
    this.gradientTextTwo = gradientTextTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
