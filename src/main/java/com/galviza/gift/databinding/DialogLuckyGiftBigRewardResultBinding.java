/*
 * Binds dialog_lucky_gift_big_reward_result. Each inflate overload inflates detached, attaches
 * only on request, and hands the root to bind, which needs both fl_reward_list and
 * tv_reward_content to be present.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * LinearLayout root holding a FrameLayout flRewardList and a result TextView. The fields are
 * annotated non-null, but the constructor does no null checks.
 */
public final class DialogLuckyGiftBigRewardResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRewardList;

  @NonNull
  public final TextView tvRewardContent;

  public DialogLuckyGiftBigRewardResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRewardList, @NonNull TextView tvRewardContent) {
    this.rootView = rootView;
    this.flRewardList = flRewardList;
    this.tvRewardContent = tvRewardContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyGiftBigRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyGiftBigRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_lucky_gift_big_reward_result, parent, false);
    // A true attachToParent requires a non-null parent to receive the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyGiftBigRewardResultBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id left on that child, skipping the
    // constructor.
    missingId: {
      id = R.id.fl_reward_list;
      FrameLayout flRewardList = ViewBindings.findChildViewById(rootView, id);
      if (flRewardList == null) {
        break missingId;
      }

      id = R.id.tv_reward_content;
      TextView tvRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLuckyGiftBigRewardResultBinding((LinearLayout) rootView, flRewardList,
          tvRewardContent);
    }
    // For example, a layout lacking tv_reward_content leaves id on it, so the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
