/*
 * Gives typed access to the sign-in result dialog layout: its click area, content container, coin
 * and gift images and texts, tip and more-tasks text. Each inflate overload inflates the layout
 * and passes the root to bind. bind resolves fifteen children one after another and constructs the
 * binding only when all of them are present. The first missing ID stops the lookup and is reported
 * in a NullPointerException. The root is a FrameLayout, and only getRoot exposes it.
 */
package com.melnorix.user.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
/**
 * Sign-in reward result dialog: coin and gift rewards with their counts, tip and more-tasks link.
 */
public final class FragmentSignResultDialogBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with its FrameLayout type.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clickArea;

  /**
   * Typed as LinearLayout, so the view under fl_content must be a LinearLayout.
   */
  @NonNull
  public final android.widget.LinearLayout flContent;

  @NonNull
  public final android.widget.ImageView iv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivCoin;

  @NonNull
  public final android.widget.ImageView ivGift;

  @NonNull
  public final android.widget.RelativeLayout rlCoins;

  @NonNull
  public final android.widget.TextView tv;

  @NonNull
  public final android.widget.TextView tvCoins;

  @NonNull
  public final android.widget.TextView tvCoinsNum;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvGift;

  @NonNull
  public final android.widget.TextView tvGiftPrice;

  @NonNull
  public final android.widget.TextView tvMoreTask;

  @NonNull
  public final android.widget.TextView tvTip;

  /**
   * Public, so code outside bind can build a binding, with no runtime null checks on the
   * arguments.
   */
  public FragmentSignResultDialogBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clickArea, @NonNull android.widget.LinearLayout flContent, @NonNull android.widget.ImageView iv, @NonNull androidx.appcompat.widget.AppCompatImageView ivClose, @NonNull android.widget.ImageView ivCoin, @NonNull android.widget.ImageView ivGift, @NonNull android.widget.RelativeLayout rlCoins, @NonNull android.widget.TextView tv, @NonNull android.widget.TextView tvCoins, @NonNull android.widget.TextView tvCoinsNum, @NonNull android.widget.TextView tvCount, @NonNull android.widget.TextView tvGift, @NonNull android.widget.TextView tvGiftPrice, @NonNull android.widget.TextView tvMoreTask, @NonNull android.widget.TextView tvTip) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.flContent = flContent;
    this.iv = iv;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivGift = ivGift;
    this.rlCoins = rlCoins;
    this.tv = tv;
    this.tvCoins = tvCoins;
    this.tvCoinsNum = tvCoinsNum;
    this.tvCount = tvCount;
    this.tvGift = tvGift;
    this.tvGiftPrice = tvGiftPrice;
    this.tvMoreTask = tvMoreTask;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is always the layout's own top view, which bind needs as
    // its search root.
    View root = inflater.inflate(R.layout.fragment_sign_result_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignResultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID, from click_area to tv_tip. For example, if both
    // tv_gift and tv_tip are missing, only tv_gift is reported, because its lookup comes first and
    // the break skips the rest.
    missingId: {
      id = R.id.click_area;
      // findChildViewById is generic, so the cast happens at this assignment; a view of the wrong
      // class under this ID throws ClassCastException and not the missing-view exception.
      androidx.constraintlayout.widget.ConstraintLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.fl_content;
      android.widget.LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv;
      android.widget.ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      androidx.appcompat.widget.AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      android.widget.ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      android.widget.ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.rl_coins;
      android.widget.RelativeLayout rlCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlCoins == null) {
        break missingId;
      }

      id = R.id.tv;
      android.widget.TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      android.widget.TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins_num;
      android.widget.TextView tvCoinsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsNum == null) {
        break missingId;
      }

      id = R.id.tv_count;
      android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      android.widget.TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      android.widget.TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_more_task;
      android.widget.TextView tvMoreTask = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTask == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      android.widget.TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All fifteen children are non-null here; the root must be a FrameLayout for the cast.
      return new FragmentSignResultDialogBinding((android.widget.FrameLayout) rootView, clickArea, flContent, iv, ivClose, ivCoin, ivGift, rlCoins, tv, tvCoins, tvCoinsNum, tvCount, tvGift, tvGiftPrice, tvMoreTask, tvTip);
    }
    // Only a break reaches this line, and id then names the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
