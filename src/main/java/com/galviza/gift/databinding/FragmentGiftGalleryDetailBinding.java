package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.databinding.LoadsirErrorDarkBinding;
import com.galviza.audiolive.common.widget.GradientColorTextView;

/**
 * Gallery detail binding with three row layouts, a recycler, and nine reward entries. Each reward
 * entry is a LayoutGiftGalleryRewardItemBinding, not a view.
 */
public final class FragmentGiftGalleryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LinearLayoutCompat bottomRow;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View divider;

  /**
   * emptyState is a nested binding. Reach its views through that binding and its own getRoot.
   */
  @NonNull
  public final LoadsirErrorDarkBinding emptyState;

  @NonNull
  public final GradientColorTextView gradientText;

  @NonNull
  public final LinearLayoutCompat middleRow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rewardItem1 to rewardItem9 are separate fields, not an array. Any code that walks them must
   * name all nine.
   */
  @NonNull
  public final LayoutGiftGalleryRewardItemBinding rewardItem1;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding rewardItem2;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding rewardItem3;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding rewardItem4;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding rewardItem5;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding rewardItem6;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding rewardItem7;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding rewardItem8;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding rewardItem9;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat topRow;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Constructor order differs from field order. emptyState comes second, the reward items follow
   * contentLayout, and the text views come last. Positional callers must follow this signature.
   */
  public FragmentGiftGalleryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadsirErrorDarkBinding emptyState, @NonNull AppCompatImageView backImage,
      @NonNull LinearLayoutCompat contentLayout,
      @NonNull LayoutGiftGalleryRewardItemBinding rewardItem1,
      @NonNull LayoutGiftGalleryRewardItemBinding rewardItem2,
      @NonNull LayoutGiftGalleryRewardItemBinding rewardItem3,
      @NonNull LayoutGiftGalleryRewardItemBinding rewardItem4,
      @NonNull LayoutGiftGalleryRewardItemBinding rewardItem5,
      @NonNull LayoutGiftGalleryRewardItemBinding rewardItem6,
      @NonNull LayoutGiftGalleryRewardItemBinding rewardItem7,
      @NonNull LayoutGiftGalleryRewardItemBinding rewardItem8,
      @NonNull LayoutGiftGalleryRewardItemBinding rewardItem9,
      @NonNull LinearLayoutCompat topRow, @NonNull LinearLayoutCompat middleRow,
      @NonNull LinearLayoutCompat bottomRow, @NonNull RecyclerView recyclerView,
      @NonNull View divider, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull GradientColorTextView gradientText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bottomRow = bottomRow;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.divider = divider;
    this.emptyState = emptyState;
    this.gradientText = gradientText;
    this.middleRow = middleRow;
    this.recyclerView = recyclerView;
    this.rewardItem1 = rewardItem1;
    this.rewardItem2 = rewardItem2;
    this.rewardItem3 = rewardItem3;
    this.rewardItem4 = rewardItem4;
    this.rewardItem5 = rewardItem5;
    this.rewardItem6 = rewardItem6;
    this.rewardItem7 = rewardItem7;
    this.rewardItem8 = rewardItem8;
    this.rewardItem9 = rewardItem9;
    this.subtitleText = subtitleText;
    this.topRow = topRow;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
