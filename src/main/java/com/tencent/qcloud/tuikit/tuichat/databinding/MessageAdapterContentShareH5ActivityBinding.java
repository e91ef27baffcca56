/*
 * Binds the share-H5-activity message layout to typed fields: a ConstraintLayout root with a
 * progress button, a circular image, and slogan and text views. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds the four children by id, reuses the root as
 * containerView, and constructs the instance only once all are found. The first missing child, in
 * the order btn_link, iv_pic, tv_slogan, tv_text, ends binding with a NullPointerException naming
 * its resource.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

public final class MessageAdapterContentShareH5ActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton btnLink;

  /**
   * Same object as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final AppCompatTextView tvSlogan;

  @NonNull
  public final AppCompatTextView tvText;

  private MessageAdapterContentShareH5ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton btnLink, @NonNull ConstraintLayout containerView,
      @NonNull CircleImageView ivPic, @NonNull AppCompatTextView tvSlogan,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.containerView = containerView;
    this.ivPic = ivPic;
    this.tvSlogan = tvSlogan;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentShareH5ActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentShareH5ActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps parent for layout params only; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.message_adapter_content_share_h5_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentShareH5ActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_link;
      ProgressButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      // Taken from the root, so this step has no id and no null check; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.iv_pic;
      CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      AppCompatTextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MessageAdapterContentShareH5ActivityBinding((ConstraintLayout) rootView, btnLink,
          containerView, ivPic, tvSlogan, tvText);
    }
    // getResourceName turns the missing child's id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
