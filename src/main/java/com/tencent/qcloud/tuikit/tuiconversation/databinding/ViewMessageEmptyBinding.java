/*
 * Binds the view_message_empty layout, a ConstraintLayout holding an image with ID iv_no_content
 * and a text view with ID tv_tips, to typed fields. bind checks each required child in turn and
 * reports the first missing one through a NullPointerException built from its resource name. Both
 * inflate overloads create the tree and then call bind, so the same checks apply to a freshly
 * inflated layout and to an existing view.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class ViewMessageEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoContent;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tvTips;

  private ViewMessageEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNoContent, @NonNull ConstraintLayout llContainer,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivNoContent = ivNoContent;
    this.llContainer = llContainer;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the view that was not
    // found, so the code after the block names exactly that view.
    missingId: {
      id = R.id.iv_no_content;
      AppCompatImageView ivNoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoContent == null) {
        break missingId;
      }

      // llContainer is the root itself rather than a child lookup, so it can never be missing and
      // is the same object getRoot returns.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      // id is reassigned before each lookup; if tv_tips is absent, the error names tv_tips rather
      // than iv_no_content.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ViewMessageEmptyBinding((ConstraintLayout) rootView, ivNoContent, llContainer,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMessageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when requested, which needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.view_message_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
