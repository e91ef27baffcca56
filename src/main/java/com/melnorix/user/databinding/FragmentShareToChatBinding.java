/*
 * Gives typed access to the share-to-chat layout's title, close button and content container. It
 * has a single inflate overload with no parent, which inflates the layout and passes the root
 * straight to bind. bind either returns a fully populated binding or throws a NullPointerException
 * naming the first view it could not find.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Share-to-chat page: a title, a close button and the container of the contact list.
 */
public final class FragmentShareToChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout flContent;

  public FragmentShareToChatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView ivClose, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareToChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching; callers add getRoot
    // to a container themselves.
    return bind(inflater.inflate(R.layout.fragment_share_to_chat, null, false));
  }

  /** Looks the views up in field order; the first missing one is named in the exception. */
  @NonNull
  public static FragmentShareToChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_close;
      // The assignment casts the generic lookup result to AppCompatImageView, so a view of another
      // type under this ID throws ClassCastException.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentShareToChatBinding((LinearLayout) rootView, tvTitle, ivClose, flContent);
    }
    // For example, if iv_close is absent, tvTitle is found and then discarded, and the message
    // names the iv_close resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
