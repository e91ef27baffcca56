/*
 * Binds the user_layout_item_his layout, a ConstraintLayout with a gradient text view tvEnd and
 * two plain text views, tvTime and tvTitle. inflate creates the tree for a given parent and
 * delegates to bind. bind resolves tv_end, tv_time and tv_title in that order and returns the
 * binding only if all three exist; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientTextView;
import com.soldaren.melnorix.R;

public final class UserLayoutItemHisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView tvEnd;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public UserLayoutItemHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientTextView tvEnd, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvEnd = tvEnd;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutItemHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Adding it to parent happens below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.user_layout_item_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutItemHisBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the view that failed, for example
    // R.id.tv_time when tv_end exists but tv_time does not.
    missingId: {
      id = R.id.tv_end;
      GradientTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserLayoutItemHisBinding((ConstraintLayout) rootView, tvEnd, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
