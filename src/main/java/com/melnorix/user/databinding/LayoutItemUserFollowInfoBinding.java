/*
 * Wraps an already inflated follow-statistics panel. It has four counters: following, follows,
 * friends and visitors. For each counter it exposes a RelativeLayout container and a TextView that
 * holds the number. It also exposes two red-dot views, for followers and visitors, and a skin
 * image. There is no inflate here; bind takes a view the caller already has and checks the
 * required ids in one pass. It either returns the binding or throws an exception that names the
 * first id that was absent. The root must be a ConstraintLayout.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemUserFollowInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSkin;

  /**
   * Found under red_point_followers. It is typed as a plain View, so any view class used for it in
   * the layout fits.
   */
  @NonNull
  public final View followersRedPoint;

  /**
   * Found under red_point_visitors. There is no matching red dot for following or friends.
   */
  @NonNull
  public final View visitorsRedPoint;

  /**
   * The layout fields map to ids by stat name: followingLayout from rl_following, followsLayout
   * from rl_follows, friendsLayout from rl_friends and visitorsLayout from rl_visitors.
   */
  @NonNull
  public final RelativeLayout followingLayout;

  @NonNull
  public final RelativeLayout followsLayout;

  @NonNull
  public final RelativeLayout friendsLayout;

  @NonNull
  public final RelativeLayout visitorsLayout;

  /**
   * Each number field comes from the matching tv_*_num id. For example, followingNum comes from
   * tv_following_num and followsNum from tv_follows_num.
   */
  @NonNull
  public final TextView followingNum;

  @NonNull
  public final TextView followsNum;

  @NonNull
  public final TextView friendsNum;

  @NonNull
  public final TextView visitorsNum;

  /**
   * Arguments are stored in the order the fields are declared. The root comes first, then the skin
   * image, the two red dots, the four layouts and the four numbers.
   */
  public LayoutItemUserFollowInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSkin, @NonNull View followersRedPoint,
      @NonNull View visitorsRedPoint, @NonNull RelativeLayout followingLayout,
      @NonNull RelativeLayout followsLayout, @NonNull RelativeLayout friendsLayout,
      @NonNull RelativeLayout visitorsLayout, @NonNull TextView followingNum,
      @NonNull TextView followsNum, @NonNull TextView friendsNum, @NonNull TextView visitorsNum) {
    this.rootView = rootView;
    this.ivSkin = ivSkin;
    this.followersRedPoint = followersRedPoint;
    this.visitorsRedPoint = visitorsRedPoint;
    this.followingLayout = followingLayout;
    this.followsLayout = followsLayout;
    this.friendsLayout = friendsLayout;
    this.visitorsLayout = visitorsLayout;
    this.followingNum = followingNum;
    this.followsNum = followsNum;
    this.friendsNum = friendsNum;
    this.visitorsNum = visitorsNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in alphabetical id order, not field order. So when several views are missing, the
   * message names whichever comes first in that sequence; for example, cl_sub_following is
   * reported before iv_skin. Any null result aborts the whole bind, and no partial binding is
   * returned.
   */
  @NonNull
  public static LayoutItemUserFollowInfoBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.cl_sub_following;
      ConstraintLayout clSubFollowing = ViewBindings.findChildViewById(rootView, id);
      if (clSubFollowing == null) {
        break missingId;
      }

      id = R.id.cl_sub_follows;
      ConstraintLayout clSubFollows = ViewBindings.findChildViewById(rootView, id);
      if (clSubFollows == null) {
        break missingId;
      }

      id = R.id.cl_sub_friends;
      ConstraintLayout clSubFriends = ViewBindings.findChildViewById(rootView, id);
      if (clSubFriends == null) {
        break missingId;
      }

      id = R.id.cl_sub_visitors;
      ConstraintLayout clSubVisitors = ViewBindings.findChildViewById(rootView, id);
      if (clSubVisitors == null) {
        break missingId;
      }

      id = R.id.iv_skin;
      AppCompatImageView ivSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivSkin == null) {
        break missingId;
      }

      id = R.id.red_point_followers;
      View followersRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (followersRedPoint == null) {
        break missingId;
      }

      id = R.id.red_point_visitors;
      View visitorsRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (visitorsRedPoint == null) {
        break missingId;
      }

      id = R.id.rl_following;
      RelativeLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.rl_follows;
      RelativeLayout followsLayout = ViewBindings.findChildViewById(rootView, id);
      if (followsLayout == null) {
        break missingId;
      }

      id = R.id.rl_friends;
      RelativeLayout friendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsLayout == null) {
        break missingId;
      }

      id = R.id.rl_visitors;
      RelativeLayout visitorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorsLayout == null) {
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
      TextView followingNum = ViewBindings.findChildViewById(rootView, id);
      if (followingNum == null) {
        break missingId;
      }

      id = R.id.tv_follows_num;
      TextView followsNum = ViewBindings.findChildViewById(rootView, id);
      if (followsNum == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_friends_num;
      TextView friendsNum = ViewBindings.findChildViewById(rootView, id);
      if (friendsNum == null) {
        break missingId;
      }

      id = R.id.tv_visitors;
      TextView tvVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitors == null) {
        break missingId;
      }

      id = R.id.tv_visitors_num;
      TextView visitorsNum = ViewBindings.findChildViewById(rootView, id);
      if (visitorsNum == null) {
        break missingId;
      }

      // The root is cast here, only after every lookup has passed. A root of another class
      // therefore throws ClassCastException rather than the missing-view error.
      return new LayoutItemUserFollowInfoBinding((ConstraintLayout) rootView, ivSkin,
          followersRedPoint, visitorsRedPoint, followingLayout, followsLayout, friendsLayout,
          visitorsLayout, followingNum, followsNum, friendsNum, visitorsNum);
    }
    // Reached only through a break, when id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
