package com.drarerix.ngame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rvs.SweetSimpleRecyclerView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static NgameDialogPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgameDialogPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ngame_dialog_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgameDialogPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reward_one;
      View rewardOne = ViewBindings.findChildViewById(rootView, id);
      if (rewardOne == null) {
        break missingId;
      }
      NgameItemRewardBinding binding_rewardOne = NgameItemRewardBinding.bind(rewardOne);

      id = R.id.reward_two;
      View rewardTwo = ViewBindings.findChildViewById(rootView, id);
      if (rewardTwo == null) {
        break missingId;
      }
      NgameItemRewardBinding binding_rewardTwo = NgameItemRewardBinding.bind(rewardTwo);

      id = R.id.reward_three;
      View rewardThree = ViewBindings.findChildViewById(rootView, id);
      if (rewardThree == null) {
        break missingId;
      }
      NgameItemRewardBinding binding_rewardThree = NgameItemRewardBinding.bind(rewardThree);

      id = R.id.reward_four;
      View rewardFour = ViewBindings.findChildViewById(rootView, id);
      if (rewardFour == null) {
        break missingId;
      }
      NgameItemRewardBinding binding_rewardFour = NgameItemRewardBinding.bind(rewardFour);

      id = R.id.reward_list;
      SweetSimpleRecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new NgameDialogPickBinding((ConstraintLayout) rootView, binding_rewardOne,
          binding_rewardTwo, binding_rewardThree, binding_rewardFour, rewardList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
