/*
 * Wraps the guild-invite message layout, a LinearLayout root holding agree, name and refuse text
 * views, and exposes typed references to them. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up every child before building the object, so an instance never
 * exists with a child missing.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.audiolive.common.widget.GradientColorTextView;

public final class MessageAdapterContentGuildInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final GradientColorTextView tvName;

  @NonNull
  public final AppCompatTextView tvRefuse;

  private MessageAdapterContentGuildInviteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAgree, @NonNull GradientColorTextView tvName,
      @NonNull AppCompatTextView tvRefuse) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentGuildInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentGuildInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params, and attaching happens
    // separately below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_content_guild_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentGuildInviteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GradientColorTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      AppCompatTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new MessageAdapterContentGuildInviteBinding((LinearLayout) rootView, tvAgree, tvName,
          tvRefuse);
    }
    // Reached only by a break, so id still holds the missing child's id: for example tv_name when
    // tv_agree was found but tv_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
