/*
 * Gives typed access to the views of the family invite card layout: the root card, a button
 * container, an avatar, two decorative images and two text views. The inflate methods build the
 * layout and hand its root to bind. bind can also be called on a view that already holds this
 * layout. bind looks up each required child by id in a fixed order and returns only when all are
 * found, so every public field of a returned instance is non-null.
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
import com.galviza.ui_component.widget.CircleImageView;

public final class MessageAdapterContentFamilyInviteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind casts the root view once, and the constructor stores that one
   * reference under both names.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDec1;

  @NonNull
  public final AppCompatImageView ivDec2;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final AppCompatTextView tvDes;

  private MessageAdapterContentFamilyInviteBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull FrameLayout flBtn, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivDec1, @NonNull AppCompatImageView ivDec2,
      @NonNull TextView tvCheck, @NonNull AppCompatTextView tvDes) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flBtn = flBtn;
    this.ivAvatar = ivAvatar;
    this.ivDec1 = ivDec1;
    this.ivDec2 = ivDec2;
    this.tvCheck = tvCheck;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentFamilyInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentFamilyInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params built for that
    // container, while adding it stays a separate step; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_adapter_content_family_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentFamilyInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the missing view; if
    // fl_btn is found but iv_avatar is not, the exception names iv_avatar and the later ids go
    // unchecked.
    missingId: {
      // The root must itself be a CardView, or this cast throws before any child is looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.fl_btn;
      FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dec1;
      AppCompatImageView ivDec1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDec1 == null) {
        break missingId;
      }

      id = R.id.iv_dec2;
      AppCompatImageView ivDec2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDec2 == null) {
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

      return new MessageAdapterContentFamilyInviteBinding((CardView) rootView, cardView, flBtn,
          ivAvatar, ivDec1, ivDec2, tvCheck, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
