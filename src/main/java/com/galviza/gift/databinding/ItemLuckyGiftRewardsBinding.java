/*
 * Binds the item_lucky_gift_rewards layout to two TextViews and an ImageView under a
 * ConstraintLayout root. bind looks them up by id and throws naming the first absent one. If all
 * are found, it reorders them to fit the constructor's parameter list.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemLuckyGiftRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView desc;

  /**
   * Resolved from reward_icon, the last id bind checks, even though it is the first constructor
   * argument.
   */
  @NonNull
  public final ImageView rewardIcon;

  /**
   * Unlike the other bindings, rewardIcon comes first and rootView last here. Callers must follow
   * this parameter order, not the field order.
   */
  public ItemLuckyGiftRewardsBinding(@NonNull ImageView rewardIcon,
      @NonNull TextView name, @NonNull TextView desc, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.name = name;
    this.desc = desc;
    this.rewardIcon = rewardIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent only shapes the root's layout params at inflation; with attachToParent true the root is
   * added afterwards, so parent must not be null then.
   */
  @NonNull
  public static ItemLuckyGiftRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lucky_gift_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with name present but desc and reward_icon absent, the block breaks at desc and the
   * message ends in id/desc.
   */
  @NonNull
  public static ItemLuckyGiftRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.reward_icon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found.
      return new ItemLuckyGiftRewardsBinding(rewardIcon, name, desc,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
