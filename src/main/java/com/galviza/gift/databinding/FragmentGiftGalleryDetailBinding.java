package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.LoadsirErrorDarkBinding;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static FragmentGiftGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftGalleryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayoutCompat bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      LoadsirErrorDarkBinding binding_emptyState = LoadsirErrorDarkBinding.bind(emptyState);

      id = R.id.gradient_text;
      GradientColorTextView gradientText = ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = R.id.middle_row;
      LinearLayoutCompat middleRow = ViewBindings.findChildViewById(rootView, id);
      if (middleRow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reward_item1;
      View rewardItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem1 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem1 = LayoutGiftGalleryRewardItemBinding.bind(rewardItem1);

      id = R.id.reward_item2;
      View rewardItem2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem2 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem2 = LayoutGiftGalleryRewardItemBinding.bind(rewardItem2);

      id = R.id.reward_item3;
      View rewardItem3 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem3 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem3 = LayoutGiftGalleryRewardItemBinding.bind(rewardItem3);

      id = R.id.reward_item4;
      View rewardItem4 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem4 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem4 = LayoutGiftGalleryRewardItemBinding.bind(rewardItem4);

      id = R.id.reward_item5;
      View rewardItem5 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem5 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem5 = LayoutGiftGalleryRewardItemBinding.bind(rewardItem5);

      id = R.id.reward_item6;
      View rewardItem6 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem6 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem6 = LayoutGiftGalleryRewardItemBinding.bind(rewardItem6);

      id = R.id.reward_item7;
      View rewardItem7 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem7 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem7 = LayoutGiftGalleryRewardItemBinding.bind(rewardItem7);

      id = R.id.reward_item8;
      View rewardItem8 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem8 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem8 = LayoutGiftGalleryRewardItemBinding.bind(rewardItem8);

      id = R.id.reward_item9;
      View rewardItem9 = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem9 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem9 = LayoutGiftGalleryRewardItemBinding.bind(rewardItem9);

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.top_row;
      LinearLayoutCompat topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentGiftGalleryDetailBinding((ConstraintLayout) rootView, binding_emptyState,
          backImage, contentLayout, binding_rewardItem1, binding_rewardItem2, binding_rewardItem3,
          binding_rewardItem4, binding_rewardItem5, binding_rewardItem6, binding_rewardItem7,
          binding_rewardItem8, binding_rewardItem9, topRow, middleRow, bottomRow, recyclerView,
          divider, countText, subtitleText, titleText, gradientText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
