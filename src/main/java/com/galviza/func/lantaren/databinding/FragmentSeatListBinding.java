package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.ui.pk.view.PkScoreView;

/**
 * Keeps fourteen view references for the seat list, each assigned once in the constructor.
 */
public final class FragmentSeatListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout seatFrame1;

  @NonNull
  public final FrameLayout seatFrame2;

  @NonNull
  public final FrameLayout seatFrame3;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatImageView bottomImage;

  /**
   * This field is held as a binding object rather than as a View.
   */
  @NonNull
  public final TrtcvoiceroomItemSeatLayoutMainBinding mainSeatLayout;

  @NonNull
  public final TrtcvoiceroomItemSeatLayoutMainSmallBinding smallSeatLayout;

  @NonNull
  public final PkScoreView pkScoreView;

  @NonNull
  public final RecyclerView seatRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Arguments map to fields by position only. Several share a type: three FrameLayouts, two images
   * and three TextView-typed views. A swap among them still compiles but binds the wrong view.
   */
  public FragmentSeatListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout seatFrame1,
      @NonNull FrameLayout seatFrame2, @NonNull FrameLayout seatFrame3,
      @NonNull AppCompatImageView topImage, @NonNull AppCompatImageView bottomImage,
      @NonNull TrtcvoiceroomItemSeatLayoutMainBinding mainSeatLayout,
      @NonNull TrtcvoiceroomItemSeatLayoutMainSmallBinding smallSeatLayout,
      @NonNull PkScoreView pkScoreView, @NonNull RecyclerView seatRecyclerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.seatFrame1 = seatFrame1;
    this.seatFrame2 = seatFrame2;
    this.seatFrame3 = seatFrame3;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.mainSeatLayout = mainSeatLayout;
    this.smallSeatLayout = smallSeatLayout;
    this.pkScoreView = pkScoreView;
    this.seatRecyclerView = seatRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root LinearLayout, which is a different object from contentLayout.
    return rootView;
  }
}
