/*
 * Gives typed access to the gift content layout: a logo image and two NumTextView fields, tvNum
 * and tvX, under a constraint layout root. The inflate methods create the layout and pass its root
 * to bind, which looks up iv_logo, tv_num and tv_x in that order and returns an instance only when
 * all three exist.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.audiolive.common.widget.NumTextView;

public final class MessageAdapterContentGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final NumTextView tvNum;

  @NonNull
  public final NumTextView tvX;

  private MessageAdapterContentGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull NumTextView tvNum, @NonNull NumTextView tvX) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvNum = tvNum;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without taking the view; attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_adapter_content_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentGiftBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being searched, so if iv_logo is found but tv_num is not, the block
    // ends and the message names tv_num.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      NumTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_x;
      NumTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      // Unlike the child lookups, a root of the wrong type is not reported by id; this cast throws
      // a ClassCastException instead.
      return new MessageAdapterContentGiftBinding((ConstraintLayout) rootView, ivLogo, tvNum,
          tvX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
