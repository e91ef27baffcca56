/*
 * Binds the mate data layout, whose root is a LinearLayout, to six required children: one image
 * and five text views. Unlike the other bindings in these files, the root field and the
 * constructor are public. A caller can therefore build an instance from views it already holds and
 * skip the checks that bind performs.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class UserFragmentMateDataBinding implements ViewBinding {
  /**
   * Public and final, so callers can read the root as a LinearLayout directly, whereas getRoot
   * returns it typed only as View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final TextView tvAveTime;

  @NonNull
  public final TextView tvBadReview;

  @NonNull
  public final TextView tvMatchNum;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvTimeGood;

  /**
   * Public, so this is not the only way in. A caller using it must supply non-null views itself,
   * because nothing here checks them.
   */
  public UserFragmentMateDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown, @NonNull TextView tvAveTime, @NonNull TextView tvBadReview, @NonNull TextView tvMatchNum, @NonNull TextView tvNow, @NonNull TextView tvTimeGood) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.tvAveTime = tvAveTime;
    this.tvBadReview = tvBadReview;
    this.tvMatchNum = tvMatchNum;
    this.tvNow = tvNow;
    this.tvTimeGood = tvTimeGood;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentMateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_fragment_mate_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMateDataBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id names the first missing view. For
    // example, it is tv_bad_review when iv_down and tv_ave_time were both found.
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.tv_ave_time;
      TextView tvAveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAveTime == null) {
        break missingId;
      }

      id = R.id.tv_bad_review;
      TextView tvBadReview = ViewBindings.findChildViewById(rootView, id);
      if (tvBadReview == null) {
        break missingId;
      }

      id = R.id.tv_match_num;
      TextView tvMatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchNum == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_time_good;
      TextView tvTimeGood = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGood == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new UserFragmentMateDataBinding((LinearLayout) rootView, ivDown, tvAveTime, tvBadReview, tvMatchNum, tvNow, tvTimeGood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
