/*
 * Binds fragment_gift_gallery_detail to typed fields: a ConstraintLayout root with an ivBack
 * image, a status bar view, name and description texts, three reward groups, a gift list, nine
 * reward slots and errorViews. Both inflate overloads end in bind, which looks up twenty-one ids
 * one by one. For error_views and reward1 to reward9, it wraps the found view in its nested
 * binding class at once, before moving on. The first id not found aborts the whole bind with a
 * NullPointerException naming it, so a partial binding is never returned.
 */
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

public final class FragmentGiftGalleryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The three reward groups are looked up in the order 3, 2, 1 but passed to the constructor as 1,
   * 2, 3.
   */
  @NonNull
  public final LinearLayoutCompat rewardsGroup3;

  @NonNull
  public final LinearLayoutCompat llGifts;

  @NonNull
  public final AppCompatTextView tvRewardDesc;

  /**
   * Typed as a plain View, so any view class carrying the status_bar id satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  /**
   * errorViews is a nested binding. Reach its views through that binding and its own getRoot.
   */
  @NonNull
  public final LoadsirErrorDarkBinding errorViews;

  /**
   * The layout's word_rewards view must be a GradientColorTextView or a subclass.
   */
  @NonNull
  public final GradientColorTextView wordRewards;

  @NonNull
  public final LinearLayoutCompat rewardsGroup2;

  /**
   * This binding sets no adapter or layout manager on the gift list.
   */
  @NonNull
  public final RecyclerView rvGifts;

  /**
   * reward1 to reward9 are separate fields, not an array. Any code that walks them must
   * name all nine.
   */
  @NonNull
  public final LayoutGiftGalleryRewardItemBinding reward1;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding reward2;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding reward3;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding reward4;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding reward5;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding reward6;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding reward7;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding reward8;

  @NonNull
  public final LayoutGiftGalleryRewardItemBinding reward9;

  @NonNull
  public final AppCompatTextView tvGiftsDesc;

  @NonNull
  public final LinearLayoutCompat rewardsGroup1;

  @NonNull
  public final AppCompatTextView tvGalleryName;

  /**
   * Constructor order differs from field order. errorViews comes second, the reward items follow
   * llGifts, and the text views come last. Positional callers must follow this signature.
   */
  public FragmentGiftGalleryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadsirErrorDarkBinding errorViews, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llGifts,
      @NonNull LayoutGiftGalleryRewardItemBinding reward1,
      @NonNull LayoutGiftGalleryRewardItemBinding reward2,
      @NonNull LayoutGiftGalleryRewardItemBinding reward3,
      @NonNull LayoutGiftGalleryRewardItemBinding reward4,
      @NonNull LayoutGiftGalleryRewardItemBinding reward5,
      @NonNull LayoutGiftGalleryRewardItemBinding reward6,
      @NonNull LayoutGiftGalleryRewardItemBinding reward7,
      @NonNull LayoutGiftGalleryRewardItemBinding reward8,
      @NonNull LayoutGiftGalleryRewardItemBinding reward9,
      @NonNull LinearLayoutCompat rewardsGroup1, @NonNull LinearLayoutCompat rewardsGroup2,
      @NonNull LinearLayoutCompat rewardsGroup3, @NonNull RecyclerView rvGifts,
      @NonNull View statusBar, @NonNull AppCompatTextView tvRewardDesc,
      @NonNull AppCompatTextView tvGiftsDesc, @NonNull AppCompatTextView tvGalleryName,
      @NonNull GradientColorTextView wordRewards) {
    // No argument is checked for null here, so the @NonNull contract rests on the caller.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rewardsGroup3 = rewardsGroup3;
    this.llGifts = llGifts;
    this.tvRewardDesc = tvRewardDesc;
    this.statusBar = statusBar;
    this.errorViews = errorViews;
    this.wordRewards = wordRewards;
    this.rewardsGroup2 = rewardsGroup2;
    this.rvGifts = rvGifts;
    this.reward1 = reward1;
    this.reward2 = reward2;
    this.reward3 = reward3;
    this.reward4 = reward4;
    this.reward5 = reward5;
    this.reward6 = reward6;
    this.reward7 = reward7;
    this.reward8 = reward8;
    this.reward9 = reward9;
    this.tvGiftsDesc = tvGiftsDesc;
    this.rewardsGroup1 = rewardsGroup1;
    this.tvGalleryName = tvGalleryName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root ConstraintLayout passed to the constructor, which is the same view bind
    // received.
    return rootView;
  }

  @NonNull
  public static FragmentGiftGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params, and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_gift_gallery_detail, parent, false);
    // A true attachToParent requires a non-null parent, which then takes the root as its child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftGalleryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the id just searched for;
    // reaching the return means all twenty-one were found.
    missingId: {
      id = R.id.iv_back;
      // Lookups use generic typing, so a view found under an id but of another class throws
      // ClassCastException here rather than being reported as missing.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rewards_group3;
      LinearLayoutCompat rewardsGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (rewardsGroup3 == null) {
        break missingId;
      }

      id = R.id.ll_gifts;
      LinearLayoutCompat llGifts = ViewBindings.findChildViewById(rootView, id);
      if (llGifts == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      AppCompatTextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // A missing error_views view breaks out like any other id; once found, the view is passed to
      // the nested binding before the next lookup runs.
      id = R.id.error_views;
      View errorViews = ViewBindings.findChildViewById(rootView, id);
      if (errorViews == null) {
        break missingId;
      }
      // binding_emptyState holds the errorViews binding and is passed as the second constructor
      // argument.
      LoadsirErrorDarkBinding binding_emptyState = LoadsirErrorDarkBinding.bind(errorViews);

      id = R.id.word_rewards;
      GradientColorTextView wordRewards = ViewBindings.findChildViewById(rootView, id);
      if (wordRewards == null) {
        break missingId;
      }

      id = R.id.rewards_group2;
      LinearLayoutCompat rewardsGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardsGroup2 == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      // reward1 to reward9 repeat two steps: find the container by id, then wrap it with
      // LayoutGiftGalleryRewardItemBinding.bind. This gives nine independent bindings; for
      // example, reward3's fields point only into the view with id reward3.
      id = R.id.reward1;
      View reward1 = ViewBindings.findChildViewById(rootView, id);
      if (reward1 == null) {
        break missingId;
      }
      // Wrapped at once, so a later missing id discards this nested binding along with the rest.
      LayoutGiftGalleryRewardItemBinding binding_rewardItem1 = LayoutGiftGalleryRewardItemBinding.bind(reward1);

      id = R.id.reward2;
      View reward2 = ViewBindings.findChildViewById(rootView, id);
      if (reward2 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem2 = LayoutGiftGalleryRewardItemBinding.bind(reward2);

      id = R.id.reward3;
      View reward3 = ViewBindings.findChildViewById(rootView, id);
      if (reward3 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem3 = LayoutGiftGalleryRewardItemBinding.bind(reward3);

      id = R.id.reward4;
      View reward4 = ViewBindings.findChildViewById(rootView, id);
      if (reward4 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem4 = LayoutGiftGalleryRewardItemBinding.bind(reward4);

      id = R.id.reward5;
      View reward5 = ViewBindings.findChildViewById(rootView, id);
      if (reward5 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem5 = LayoutGiftGalleryRewardItemBinding.bind(reward5);

      id = R.id.reward6;
      View reward6 = ViewBindings.findChildViewById(rootView, id);
      if (reward6 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem6 = LayoutGiftGalleryRewardItemBinding.bind(reward6);

      id = R.id.reward7;
      View reward7 = ViewBindings.findChildViewById(rootView, id);
      if (reward7 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem7 = LayoutGiftGalleryRewardItemBinding.bind(reward7);

      id = R.id.reward8;
      View reward8 = ViewBindings.findChildViewById(rootView, id);
      if (reward8 == null) {
        break missingId;
      }
      LayoutGiftGalleryRewardItemBinding binding_rewardItem8 = LayoutGiftGalleryRewardItemBinding.bind(reward8);

      id = R.id.reward9;
      View reward9 = ViewBindings.findChildViewById(rootView, id);
      if (reward9 == null) {
        break missingId;
      }
      // After reward9, all nine nested bindings exist, but the three remaining lookups can still
      // abort the bind.
      LayoutGiftGalleryRewardItemBinding binding_rewardItem9 = LayoutGiftGalleryRewardItemBinding.bind(reward9);

      id = R.id.tv_gifts_desc;
      AppCompatTextView tvGiftsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftsDesc == null) {
        break missingId;
      }

      id = R.id.rewards_group1;
      LinearLayoutCompat rewardsGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardsGroup1 == null) {
        break missingId;
      }

      id = R.id.tv_gallery_name;
      AppCompatTextView tvGalleryName = ViewBindings.findChildViewById(rootView, id);
      // tv_gallery_name is the last lookup, so the error names it only when all twenty other ids
      // were found.
      if (tvGalleryName == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order: nested bindings replace the
      // raw views, the rewards groups go in ascending order, and wordRewards is passed last though
      // it was looked up seventh.
      return new FragmentGiftGalleryDetailBinding((ConstraintLayout) rootView, binding_emptyState,
          ivBack, llGifts, binding_rewardItem1, binding_rewardItem2, binding_rewardItem3,
          binding_rewardItem4, binding_rewardItem5, binding_rewardItem6, binding_rewardItem7,
          binding_rewardItem8, binding_rewardItem9, rewardsGroup1, rewardsGroup2, rewardsGroup3, rvGifts,
          statusBar, tvRewardDesc, tvGiftsDesc, tvGalleryName, wordRewards);
    }
    // Example: if every view through rv_gifts exists but reward4 does not, id still holds
    // R.id.reward4, so the message names reward4 and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
