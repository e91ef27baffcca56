/*
 * Gives typed access to the group gift message layout, which has thirteen required children under
 * a constraint layout root. Among them are two CircleImageView headers, several images and text
 * views, two frame containers and two NumTextView counters. inflate builds the layout and passes
 * its root to bind, and bind may also be applied to a view already inflated from this layout. bind
 * searches for the children one by one and returns only after all thirteen are found, so no public
 * field of a returned instance is null.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.audiolive.common.widget.NumTextView;
import com.galviza.ui_component.widget.CircleImageView;

public final class MessageAdapterContentGroupGiftBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueSendGift;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final AppCompatImageView giftIv;

  @NonNull
  public final CircleImageView ivFamilyHeader;

  @NonNull
  public final AppCompatImageView ivGiftDetail;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llGiftTitle;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgSend;

  @NonNull
  public final NumTextView tvNum;

  @NonNull
  public final NumTextView tvX;

  private MessageAdapterContentGroupGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueSendGift, @NonNull FrameLayout flAvatar,
      @NonNull FrameLayout flBg, @NonNull AppCompatImageView giftIv,
      @NonNull CircleImageView ivFamilyHeader, @NonNull AppCompatImageView ivGiftDetail,
      @NonNull CircleImageView ivHeader, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llGiftTitle, @NonNull TextView tvMsgContent,
      @NonNull TextView tvMsgSend, @NonNull NumTextView tvNum, @NonNull NumTextView tvX) {
    this.rootView = rootView;
    this.continueSendGift = continueSendGift;
    this.flAvatar = flAvatar;
    this.flBg = flBg;
    this.giftIv = giftIv;
    this.ivFamilyHeader = ivFamilyHeader;
    this.ivGiftDetail = ivGiftDetail;
    this.ivHeader = ivHeader;
    this.ivLogo = ivLogo;
    this.llGiftTitle = llGiftTitle;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgSend = tvMsgSend;
    this.tvNum = tvNum;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentGroupGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentGroupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params matching that container;
    // the explicit addView then attaches it only when requested, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.message_adapter_content_group_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentGroupGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order from continue_send_gift to tv_x, and id is rewritten before
    // each search; the first view not found breaks out with its id kept. For example, if giftIv
    // and all before it exist but iv_family_header does not, the exception names iv_family_header
    // and the remaining eight ids are never searched.
    missingId: {
      id = R.id.continue_send_gift;
      TextView continueSendGift = ViewBindings.findChildViewById(rootView, id);
      if (continueSendGift == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      AppCompatImageView giftIv = ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.iv_family_header;
      CircleImageView ivFamilyHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyHeader == null) {
        break missingId;
      }

      id = R.id.iv_gift_detail;
      AppCompatImageView ivGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftDetail == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_gift_title;
      LinearLayout llGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_send;
      TextView tvMsgSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSend == null) {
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

      // The root cast happens only after every child is found, so a root that is not a
      // ConstraintLayout throws a ClassCastException here rather than the missing-id exception.
      return new MessageAdapterContentGroupGiftBinding((ConstraintLayout) rootView,
          continueSendGift, flAvatar, flBg, giftIv, ivFamilyHeader, ivGiftDetail, ivHeader, ivLogo,
          llGiftTitle, tvMsgContent, tvMsgSend, tvNum, tvX);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
