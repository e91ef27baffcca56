/*
 * Binds the call message layout message_adapter_call_text: a LinearLayout root with a body
 * TextView and a phone ImageView. inflate builds the tree and passes it to bind. bind requires
 * both children and either returns a holder or throws, naming the first view that is absent.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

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

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterCallTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgBodyTv;

  @NonNull
  public final ImageView phoneIv;

  private MessageAdapterCallTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView msgBodyTv, @NonNull ImageView phoneIv) {
    this.rootView = rootView;
    this.msgBodyTv = msgBodyTv;
    this.phoneIv = phoneIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterCallTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterCallTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind receives the inflated root. A true flag then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.message_adapter_call_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterCallTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.msg_body_tv;
      TextView msgBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (msgBodyTv == null) {
        break missingId;
      }

      id = R.id.phone_iv;
      ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      // Both lookups passed. A root of any class other than LinearLayout fails this cast.
      return new MessageAdapterCallTextBinding((LinearLayout) rootView, msgBodyTv, phoneIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has msg_body_tv but lacks phone_iv throws with the resource name
    // of phone_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
