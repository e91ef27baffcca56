/*
 * Binds four children of a ConstraintLayout root to typed fields: a title text, a close icon, a
 * coin text and a content text. Only bind is offered, so the caller must inflate the layout itself
 * and pass the resulting root in.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogCollectedGameRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btRewardTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvRewardContent;

  /**
   * The three TextView parameters share one type, so only argument order keeps btRewardTitle,
   * tvCoin and tvRewardContent on the right views.
   */
  public DialogCollectedGameRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btRewardTitle, @NonNull ImageView ivClose, @NonNull TextView tvCoin,
      @NonNull TextView tvRewardContent) {
    this.rootView = rootView;
    this.btRewardTitle = btRewardTitle;
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.tvRewardContent = tvRewardContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectedGameRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order, and the first missing one breaks out with id still set to
    // it; for example, a layout lacking tv_coin fails after bt_reward_title and iv_close were
    // found.
    missingId: {
      id = R.id.bt_reward_title;
      TextView btRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (btRewardTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_reward_content;
      TextView tvRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new DialogCollectedGameRewardBinding((ConstraintLayout) rootView, btRewardTitle,
          ivClose, tvCoin, tvRewardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
