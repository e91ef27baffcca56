/*
 * Binds an already inflated mini user info panel with a LinearLayout root, keeping two red point
 * indicator views and four count labels. bind walks fourteen ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only six of the found views, plus the
 * root, are passed to the constructor. There is no inflate method, so callers inflate the layout
 * and pass its root in.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemMiniUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * redPointFollowers and redPointVisitors are typed as plain View, so any view type under those
   * ids satisfies bind.
   */
  @NonNull
  public final View redPointFollowers;

  @NonNull
  public final View redPointVisitors;

  @NonNull
  public final TextView tvContributedNum;

  @NonNull
  public final TextView tvFollowingNum;

  @NonNull
  public final TextView tvFollowsNum;

  @NonNull
  public final TextView tvReceivedNum;

  public LayoutItemMiniUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View redPointFollowers, @NonNull View redPointVisitors,
      @NonNull TextView tvContributedNum, @NonNull TextView tvFollowingNum,
      @NonNull TextView tvFollowsNum, @NonNull TextView tvReceivedNum) {
    this.rootView = rootView;
    this.redPointFollowers = redPointFollowers;
    this.redPointVisitors = redPointVisitors;
    this.tvContributedNum = tvContributedNum;
    this.tvFollowingNum = tvFollowingNum;
    this.tvFollowsNum = tvFollowsNum;
    this.tvReceivedNum = tvReceivedNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMiniUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The two red point ids are checked first; a layout missing both red_point_visitors and
      // tv_received_num reports red_point_visitors.
      id = R.id.red_point_followers;
      View redPointFollowers = ViewBindings.findChildViewById(rootView, id);
      if (redPointFollowers == null) {
        break missingId;
      }

      id = R.id.red_point_visitors;
      View redPointVisitors = ViewBindings.findChildViewById(rootView, id);
      if (redPointVisitors == null) {
        break missingId;
      }

      // The four rl_ layouts must exist and be RelativeLayouts or bind fails, even though the
      // binding keeps no field for them.
      id = R.id.rl_contributed;
      RelativeLayout rlContributed = ViewBindings.findChildViewById(rootView, id);
      if (rlContributed == null) {
        break missingId;
      }

      id = R.id.rl_following;
      RelativeLayout rlFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowing == null) {
        break missingId;
      }

      id = R.id.rl_follows;
      RelativeLayout rlFollows = ViewBindings.findChildViewById(rootView, id);
      if (rlFollows == null) {
        break missingId;
      }

      id = R.id.rl_received;
      RelativeLayout rlReceived = ViewBindings.findChildViewById(rootView, id);
      if (rlReceived == null) {
        break missingId;
      }

      // tv_contributed, tv_followers, tv_following and tv_received are likewise required and
      // checked, then left out of the binding.
      id = R.id.tv_contributed;
      TextView tvContributed = ViewBindings.findChildViewById(rootView, id);
      if (tvContributed == null) {
        break missingId;
      }

      id = R.id.tv_contributed_num;
      TextView tvContributedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContributedNum == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_following_num;
      TextView tvFollowingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingNum == null) {
        break missingId;
      }

      // Label and count ids are checked in turn, for example tv_following, tv_following_num, then
      // tv_follows_num, so a missing tv_follows_num is reported only after both following ids have
      // been found.
      id = R.id.tv_follows_num;
      TextView tvFollowsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowsNum == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_received_num;
      TextView tvReceivedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedNum == null) {
        break missingId;
      }

      // Arguments follow the constructor: the two indicators, then the contributed, following,
      // follows and received counts; the four counts share the TextView type, so a swap here would
      // still compile.
      return new LayoutItemMiniUserInfoBinding((LinearLayout) rootView, redPointFollowers,
          redPointVisitors, tvContributedNum, tvFollowingNum, tvFollowsNum, tvReceivedNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
