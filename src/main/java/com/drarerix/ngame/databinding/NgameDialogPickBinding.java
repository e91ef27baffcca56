/*
 * Typed view holder for the ngame_dialog_pick layout: a ConstraintLayout root containing four
 * reward rows, a SweetSimpleRecyclerView and an OK text view. inflate builds the layout and passes
 * its root to bind, which looks up each required child by id and throws if one is absent, so a
 * returned instance never carries a null field. Each reward row is wrapped by
 * NgameItemRewardBinding.bind, so the rows' own children are checked within the same call.
 */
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

public final class NgameDialogPickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NgameItemRewardBinding llReward1;

  @NonNull
  public final NgameItemRewardBinding llReward2;

  @NonNull
  public final NgameItemRewardBinding llReward3;

  @NonNull
  public final NgameItemRewardBinding llReward4;

  @NonNull
  public final SweetSimpleRecyclerView ssrv;

  @NonNull
  public final TextView tvOk;

  public NgameDialogPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull NgameItemRewardBinding llReward1, @NonNull NgameItemRewardBinding llReward2,
      @NonNull NgameItemRewardBinding llReward3, @NonNull NgameItemRewardBinding llReward4,
      @NonNull SweetSimpleRecyclerView ssrv, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llReward1 = llReward1;
    this.llReward2 = llReward2;
    this.llReward3 = llReward3;
    this.llReward4 = llReward4;
    this.ssrv = ssrv;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NgameDialogPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NgameDialogPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply the root's layout parameters while
    // attachment happens through the explicit addView below, so bind receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.ngame_dialog_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgameDialogPickBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this labelled block leaves id naming the
    // first child not found; for example, if the first three rows exist but ll_reward4 does not,
    // id is R.id.ll_reward4 when control reaches the throw.
    missingId: {
      id = R.id.ll_reward1;
      View llReward1 = ViewBindings.findChildViewById(rootView, id);
      if (llReward1 == null) {
        break missingId;
      }
      // The row is bound as soon as it is found, so an absent iv_reward or tv_reward inside it
      // throws from NgameItemRewardBinding.bind before the later ids are looked up.
      NgameItemRewardBinding binding_rewardOne = NgameItemRewardBinding.bind(llReward1);

      id = R.id.ll_reward2;
      View llReward2 = ViewBindings.findChildViewById(rootView, id);
      if (llReward2 == null) {
        break missingId;
      }
      NgameItemRewardBinding binding_rewardTwo = NgameItemRewardBinding.bind(llReward2);

      id = R.id.ll_reward3;
      View llReward3 = ViewBindings.findChildViewById(rootView, id);
      if (llReward3 == null) {
        break missingId;
      }
      NgameItemRewardBinding binding_rewardThree = NgameItemRewardBinding.bind(llReward3);

      id = R.id.ll_reward4;
      View llReward4 = ViewBindings.findChildViewById(rootView, id);
      if (llReward4 == null) {
        break missingId;
      }
      NgameItemRewardBinding binding_rewardFour = NgameItemRewardBinding.bind(llReward4);

      id = R.id.ssrv;
      SweetSimpleRecyclerView ssrv = ViewBindings.findChildViewById(rootView, id);
      if (ssrv == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new NgameDialogPickBinding((ConstraintLayout) rootView, binding_rewardOne,
          binding_rewardTwo, binding_rewardThree, binding_rewardFour, ssrv, tvOk);
    }
    // getResourceName returns the full package:type/entry form, so a missing OK button yields a
    // message ending in id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
