/*
 * Gives typed access to the views of the family task invite card layout: the root card, a
 * background image, a button container and two text views. inflate builds the layout and passes
 * its root to bind. bind resolves the four children by id and returns an instance only when all
 * are present; otherwise it throws with the name of the first missing id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentFamilyTaskInviteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as the root, stored under both names from the single cast in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView familyBgIv;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final AppCompatTextView tvDes;

  private MessageAdapterContentFamilyTaskInviteBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView familyBgIv,
      @NonNull FrameLayout flBtn, @NonNull TextView tvCheck, @NonNull AppCompatTextView tvDes) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.familyBgIv = familyBgIv;
    this.flBtn = flBtn;
    this.tvCheck = tvCheck;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentFamilyTaskInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentFamilyTaskInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_adapter_content_family_task_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentFamilyTaskInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order family_bg_iv, fl_btn, tv_check, tv_des, and id is updated before
    // each one; the first absent view ends the block, and its id reaches the message below.
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.family_bg_iv;
      AppCompatImageView familyBgIv = ViewBindings.findChildViewById(rootView, id);
      if (familyBgIv == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new MessageAdapterContentFamilyTaskInviteBinding((CardView) rootView, cardView,
          familyBgIv, flBtn, tvCheck, tvDes);
    }
    // getResourceName turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
