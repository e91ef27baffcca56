package com.drarerix.ngame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleRecyclerView;

/**
 * View binding for the pick dialog. The four reward slots reuse the reward item binding, so each
 * exposes its own icon and count.
 */
public final class NgameDialogPickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NgameItemRewardBinding rewardOne;

  @NonNull
  public final NgameItemRewardBinding rewardTwo;

  @NonNull
  public final NgameItemRewardBinding rewardThree;

  @NonNull
  public final NgameItemRewardBinding rewardFour;

  @NonNull
  public final SweetSimpleRecyclerView rewardList;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the given views and nested bindings; no lookup happens here.
   */
  public NgameDialogPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull NgameItemRewardBinding rewardOne, @NonNull NgameItemRewardBinding rewardTwo,
      @NonNull NgameItemRewardBinding rewardThree, @NonNull NgameItemRewardBinding rewardFour,
      @NonNull SweetSimpleRecyclerView rewardList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rewardOne = rewardOne;
    this.rewardTwo = rewardTwo;
    this.rewardThree = rewardThree;
    this.rewardFour = rewardFour;
    this.rewardList = rewardList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The outermost ConstraintLayout of the dialog.
    return rootView;
  }

}
