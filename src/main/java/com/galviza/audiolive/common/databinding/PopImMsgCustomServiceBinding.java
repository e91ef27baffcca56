/*
 * Gives typed access to the pop_im_msg_custom_service layout: two CircleImageView views and five
 * TextView views under a FrameLayout root. inflate produces the view tree, and bind resolves the
 * seven children by id before building the binding. If any child is missing, bind throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.galviza.ui_component.widget.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * View binding of layout pop_im_msg_custom_service.
 */
public final class PopImMsgCustomServiceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bg is a CircleImageView like ivHeader, so both lookups expect that widget class.
   */
  @NonNull
  public final CircleImageView bg;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuick;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  public PopImMsgCustomServiceBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView bg, @NonNull CircleImageView ivHeader, @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvQuick, @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivHeader = ivHeader;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvQuick = tvQuick;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopImMsgCustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopImMsgCustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is the layout root; attachToParent is applied afterwards
    // and, when true, needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_im_msg_custom_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from bg first to tv_time last, and the first one that fails is the one named in
   * the error. For example, a missing tv_name is reported even when tv_time is missing too.
   */
  @NonNull
  public static PopImMsgCustomServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      CircleImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      TextView tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root must be a FrameLayout for the
      // cast.
      return new PopImMsgCustomServiceBinding((FrameLayout) rootView, bg, ivHeader, tvMsg, tvName, tvQuick, tvReply, tvTime);
    }
    // id still holds the id of the failed lookup, since every assignment to it comes right before
    // its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

