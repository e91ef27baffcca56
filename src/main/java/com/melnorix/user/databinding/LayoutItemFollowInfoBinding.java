/*
 * Wraps an inflated follow-info layout whose root is a LinearLayout and keeps direct references to
 * fourteen of its child views: two plain Views, four RelativeLayouts and eight TextViews. bind
 * builds it from a view tree. It looks up each child id in a fixed order and stops at the first
 * one that is absent. Only when all fourteen are found does it pass them, with the cast root, to
 * the constructor. A failed lookup ends in a NullPointerException that names the missing id, so a
 * partly filled binding is never returned.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemFollowInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * rootLayout is not a separate view: the constructor assigns it the same rootView argument, so
     * rootLayout and rootView always refer to one LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View redPointFollowers;

    @NonNull
    public final View redPointVisitors;

    @NonNull
    public final RelativeLayout rlFollowing;

    @NonNull
    public final RelativeLayout rlFollows;

    @NonNull
    public final RelativeLayout rlFriends;

    @NonNull
    public final RelativeLayout rlVisitors;

    @NonNull
    public final TextView tvFollowers;

    @NonNull
    public final TextView tvFollowing;

    @NonNull
    public final TextView tvFollowingNum;

    @NonNull
    public final TextView tvFollowsNum;

    @NonNull
    public final TextView tvFriends;

    @NonNull
    public final TextView tvFriendsNum;

    @NonNull
    public final TextView tvVisitors;

    @NonNull
    public final TextView tvVisitorsNum;

    /**
     * Takes the root plus the fourteen children in field order, with no argument for rootLayout.
     * Several parameters share a type, such as the eight TextViews, so swapping two of them still
     * compiles and silently binds the wrong views.
     */
    public LayoutItemFollowInfoBinding(@NonNull LinearLayout rootView, @NonNull View redPointFollowers,
            @NonNull View redPointVisitors, @NonNull RelativeLayout rlFollowing, @NonNull RelativeLayout rlFollows,
            @NonNull RelativeLayout rlFriends, @NonNull RelativeLayout rlVisitors, @NonNull TextView tvFollowers,
            @NonNull TextView tvFollowing, @NonNull TextView tvFollowingNum, @NonNull TextView tvFollowsNum,
            @NonNull TextView tvFriends, @NonNull TextView tvFriendsNum, @NonNull TextView tvVisitors,
            @NonNull TextView tvVisitorsNum) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.redPointFollowers = redPointFollowers;
        this.redPointVisitors = redPointVisitors;
        this.rlFollowing = rlFollowing;
        this.rlFollows = rlFollows;
        this.rlFriends = rlFriends;
        this.rlVisitors = rlVisitors;
        this.tvFollowers = tvFollowers;
        this.tvFollowing = tvFollowing;
        this.tvFollowingNum = tvFollowingNum;
        this.tvFollowsNum = tvFollowsNum;
        this.tvFriends = tvFriends;
        this.tvFriendsNum = tvFriendsNum;
        this.tvVisitors = tvVisitors;
        this.tvVisitorsNum = tvVisitorsNum;
    }

    /**
     * Returns the final rootView field, which is the same object as rootLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be the LinearLayout root of this layout. The children are found beneath
     * it by id, and the root itself is cast only after every lookup has succeeded.
     */
    @NonNull
    public static LayoutItemFollowInfoBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null and breaks out,
        // id still holds the id that was missing. For example, if rl_friends is absent, the break
        // leaves id at R.id.rl_friends and the thrown message names that entry.
        int id;
        // The labeled block gives every failed lookup one shared exit: a break skips the return
        // inside and lands on the error code after the block.
        missingId: {
            // Checks run in this order, so when several views are missing only the first one in
            // this sequence is reported.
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

            id = R.id.rl_friends;
            RelativeLayout rlFriends = ViewBindings.findChildViewById(rootView, id);
            if (rlFriends == null) {
                break missingId;
            }

            id = R.id.rl_visitors;
            RelativeLayout rlVisitors = ViewBindings.findChildViewById(rootView, id);
            if (rlVisitors == null) {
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

            id = R.id.tv_follows_num;
            TextView tvFollowsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowsNum == null) {
                break missingId;
            }

            id = R.id.tv_friends;
            TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvFriends == null) {
                break missingId;
            }

            id = R.id.tv_friends_num;
            TextView tvFriendsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendsNum == null) {
                break missingId;
            }

            id = R.id.tv_visitors;
            TextView tvVisitors = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitors == null) {
                break missingId;
            }

            id = R.id.tv_visitors_num;
            TextView tvVisitorsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvVisitorsNum == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A root of another type passes all lookups but
            // fails here with a ClassCastException.
            return new LayoutItemFollowInfoBinding((LinearLayout) rootView, redPointFollowers,
                    redPointVisitors, rlFollowing, rlFollows, rlFriends, rlVisitors, tvFollowers,
                    tvFollowing, tvFollowingNum, tvFollowsNum, tvFriends, tvFriendsNum, tvVisitors,
                    tvVisitorsNum);
        }
        // getResourceName maps the numeric id back to its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
