/*
 * Binds the invite-on-mic queue dialog layout, fragment_invite_on_mic_queue_dialog. inflate
 * creates it and hands the root to bind. bind requires two TextViews, queue_up and total_tv,
 * looked up in that order. It returns the binding once both exist. If either is absent, bind
 * throws a NullPointerException naming the first missing id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * LinearLayout root with two TextViews. queueUp comes before totalTv and is passed
 * positionally, so a swap compiles silently.
 */
public final class FragmentInviteOnMicQueueDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView queueUp;

  @NonNull
  public final TextView totalTv;

  public FragmentInviteOnMicQueueDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView queueUp, @NonNull TextView totalTv) {
    this.rootView = rootView;
    this.queueUp = queueUp;
    this.totalTv = totalTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteOnMicQueueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteOnMicQueueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. Attaching waits for the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_on_mic_queue_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteOnMicQueueDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // queue_up is looked up before total_tv, so if both are missing the message names queue_up.
      id = R.id.queue_up;
      TextView queueUp = ViewBindings.findChildViewById(rootView, id);
      if (queueUp == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both TextViews are found. Another root type
      // throws ClassCastException.
      return new FragmentInviteOnMicQueueDialogBinding((LinearLayout) rootView, queueUp,
          totalTv);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
