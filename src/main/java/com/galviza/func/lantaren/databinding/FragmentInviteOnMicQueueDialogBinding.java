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
 * LinearLayout root with two TextViews. queueCount comes before queueTitle and is passed
 * positionally, so a swap compiles silently.
 */
public final class FragmentInviteOnMicQueueDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView queueCount;

  @NonNull
  public final TextView queueTitle;

  public FragmentInviteOnMicQueueDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView queueCount, @NonNull TextView queueTitle) {
    this.rootView = rootView;
    this.queueCount = queueCount;
    this.queueTitle = queueTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteOnMicQueueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteOnMicQueueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.id.queue_count;
      TextView queueCount = ViewBindings.findChildViewById(rootView, id);
      if (queueCount == null) {
        break missingId;
      }

      id = R.id.queue_title;
      TextView queueTitle = ViewBindings.findChildViewById(rootView, id);
      if (queueTitle == null) {
        break missingId;
      }

      return new FragmentInviteOnMicQueueDialogBinding((LinearLayout) rootView, queueCount,
          queueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
