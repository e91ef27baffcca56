package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.soldaren.melnorix.R;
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

  @NonNull
  public static UserFragmentMateVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMateVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fragment_mate_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMateVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_pager;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frame_start;
      FrameLayout frameStart = ViewBindings.findChildViewById(rootView, id);
      if (frameStart == null) {
        break missingId;
      }

      id = R.id.frame_end;
      FrameLayout frameEnd = ViewBindings.findChildViewById(rootView, id);
      if (frameEnd == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.svga_image;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.gradient_text_one;
      GradientColorTextView gradientTextOne = ViewBindings.findChildViewById(rootView, id);
      if (gradientTextOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.gradient_text_two;
      GradientColorTextView gradientTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (gradientTextTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      return new UserFragmentMateVoiceBinding((LinearLayout) rootView, bannerPager, container,
          frameStart, frameEnd, imageOne, imageTwo, imageThree, svgaImage, textOne, gradientTextOne,
          textTwo, gradientTextTwo, textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
