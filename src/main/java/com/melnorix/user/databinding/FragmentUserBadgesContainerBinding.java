/*
 * Gives typed access to the badge-categories layout: three category text views and a content
 * frame. inflate inflates the layout with no parent and passes its root to bind. bind resolves the
 * four children and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Badge categories page: three category tabs (achievement, event, room) over the page container.
 */
public final class FragmentUserBadgesContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final FrameLayout flContent;

  public FragmentUserBadgesContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAchievement, @NonNull TextView tvActivity, @NonNull TextView tvRoom,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.tvAchievement = tvAchievement;
    this.tvActivity = tvActivity;
    this.tvRoom = tvRoom;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBadgesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Only a parentless overload exists, so the root gets no container layout params and is never
    // attached here.
    return bind(inflater.inflate(R.layout.fragment_user_badges_container, null, false));
  }

  /** Looks the views up in field order; the first missing one is named in the exception. */
  @NonNull
  public static FragmentUserBadgesContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it holds exactly the ID that
    // failed.
    missingId: {
      id = R.id.tv_achievement;
      TextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }
      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }
      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }
      id = R.id.fl_content;
      // fl_content must be a FrameLayout in this layout, or the assignment throws
      // ClassCastException.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }
      // For example, if only tv_room is missing, tvAchievement and tvActivity are found and then
      // dropped, and nothing is constructed.
      return new FragmentUserBadgesContainerBinding((LinearLayout) rootView, tvAchievement,
          tvActivity, tvRoom, flContent);
    }
    // getResourceName gives the package, type and entry name, so the message identifies the view
    // and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
