/*
 * Inflates the text-message layout and keeps only its FrameLayout root. The three child lookups
 * act purely as presence checks, and inflate throws on the first absent id.
 */
package com.galviza.func.lantaren.databinding;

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

public final class RoomMsgTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public RoomMsgTextBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's own layout_ attributes are not applied until the
    // caller adds the view to a container.
    View rootView = inflater.inflate(R.layout.room_msg_text_, null, false);
    int id;
    missingId: {
      id = R.id.image_user_tag;
      AppCompatImageView imageUserTag = ViewBindings.findChildViewById(rootView, id);
      if (imageUserTag == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      // Reached only when image_user_tag, ll_text and tv_msg_content all exist. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new RoomMsgTextBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
