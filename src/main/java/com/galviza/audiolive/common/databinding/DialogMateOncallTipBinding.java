/*
 * Binds the dialog_mate_oncall_tip layout: two text views for a reply's content and name, and a
 * CircleImageView, all under a FrameLayout root. The one-argument inflate delegates to the
 * three-argument one, which inflates and then calls bind. bind looks up the three children in
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class DialogMateOncallTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView mateReplyContent;

  @NonNull
  public final TextView mateReplyName;

  @NonNull
  public final CircleImageView imageFrame;

  /**
   * Fields are assigned in a different order from the parameters; because each is a separate final
   * field, that order has no effect. Argument order does matter: both TextView parameters share a
   * type, so swapping them compiles.
   */
  public DialogMateOncallTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mateReplyContent, @NonNull TextView mateReplyName,
      @NonNull CircleImageView imageFrame) {
    this.mateReplyContent = mateReplyContent;
    this.mateReplyName = mateReplyName;
    this.imageFrame = imageFrame;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMateOncallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMateOncallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters; attaching is done separately, so the
    // returned View is always the layout root.
    View root = inflater.inflate(R.layout.dialog_mate_oncall_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMateOncallTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mate_reply_content;
      TextView mateReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (mateReplyContent == null) {
        break missingId;
      }

      id = R.id.mate_reply_name;
      TextView mateReplyName = ViewBindings.findChildViewById(rootView, id);
      if (mateReplyName == null) {
        break missingId;
      }

      id = R.id.image_frame;
      CircleImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      return new DialogMateOncallTipBinding((FrameLayout) rootView, mateReplyContent, mateReplyName,
          imageFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
