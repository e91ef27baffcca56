/*
 * Gives typed access to the follow prompt layout: a linear root holding a follow button text view
 * and a tip text view. inflate builds the layout and hands the root to bind, which finds both
 * children by id and throws naming the first one it cannot find.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnFollow;

  @NonNull
  public final AppCompatTextView followTip;

  private MessageAdapterContentFollowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnFollow, @NonNull AppCompatTextView followTip) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.followTip = followTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root matching layout params;
    // addView below runs only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.message_adapter_content_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentFollowBinding bind(@NonNull View rootView) {
    int id;
    // If btn_follow is absent, the block ends with id still set to it, so follow_tip is never
    // searched and the message names btn_follow.
    missingId: {
      id = R.id.btn_follow;
      AppCompatTextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.follow_tip;
      AppCompatTextView followTip = ViewBindings.findChildViewById(rootView, id);
      if (followTip == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws after both lookups have
      // succeeded.
      return new MessageAdapterContentFollowBinding((LinearLayoutCompat) rootView, btnFollow,
          followTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
