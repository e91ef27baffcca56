/*
 * Binds the pic-text-link message layout to typed fields: a ConstraintLayout root with a progress
 * button, a circular image and a text view. inflate inflates the layout and passes its root to
 * bind. bind finds the three children by id, reuses the root itself as containerView, then builds
 * the instance. A missing child stops binding with a NullPointerException naming its id.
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

public final class MessageAdapterContentPicTextLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton btnLink;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final AppCompatTextView tvText;

  private MessageAdapterContentPicTextLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton btnLink, @NonNull ConstraintLayout containerView,
      @NonNull CircleImageView ivPic, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.containerView = containerView;
    this.ivPic = ivPic;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentPicTextLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentPicTextLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.message_adapter_content_pic_text_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentPicTextLinkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_link;
      ProgressButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      // No lookup or null check here because containerView is the root, so id still holds
      // btn_link; only a root of another type fails, with ClassCastException.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.iv_pic;
      CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MessageAdapterContentPicTextLinkBinding((ConstraintLayout) rootView, btnLink,
          containerView, ivPic, tvText);
    }
    // id is the last id assigned before the break, so a layout missing iv_pic reports iv_pic even
    // though btn_link was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
