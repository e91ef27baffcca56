/*
 * Binds chat_group_msg_content, a LinearLayout message row, to typed fields for its views and to
 * two nested bindings for included sub-layouts. inflate builds the tree and calls bind. bind
 * checks fifteen ids in field order, wraps the two included roots with their own binding classes'
 * bind, and only then calls the private constructor. An absent id at this level ends in a
 * NullPointerException naming that id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;

public final class ChatGroupMsgContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnreadCountTextView audioUnread;

  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final FrameLayout flBubble;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flUserName;

  @NonNull
  public final TextView isReadTv;

  @NonNull
  public final EffectsHeaderView ivIcon;

  @NonNull
  public final EffectsHeaderView ivIconRight;

  @NonNull
  public final LinearLayout llContext;

  @NonNull
  public final ProgressBar messageSendingPb;

  @NonNull
  public final ImageView messageStatusIv;

  /**
   * Holds a binding object for an included layout, not a view. Its views are reached through that
   * binding's own fields, and its root is the view found under R.id.sfl.
   */
  @NonNull
  public final AutoItemMarkAllBinding sfl;

  @NonNull
  public final LightTextViewV2 tvUserName;

  /**
   * Same pattern as sfl: a nested binding whose root is the view with id user_age.
   */
  @NonNull
  public final UserItemAgeCommonBinding userAge;

  private ChatGroupMsgContentBinding(@NonNull LinearLayout rootView,
      @NonNull UnreadCountTextView audioUnread, @NonNull TextView btnCustom,
      @NonNull TextView chatTimeTv, @NonNull FrameLayout flBubble, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flUserName, @NonNull TextView isReadTv, @NonNull EffectsHeaderView ivIcon,
      @NonNull EffectsHeaderView ivIconRight, @NonNull LinearLayout llContext,
      @NonNull ProgressBar messageSendingPb, @NonNull ImageView messageStatusIv,
      @NonNull AutoItemMarkAllBinding sfl, @NonNull LightTextViewV2 tvUserName,
      @NonNull UserItemAgeCommonBinding userAge) {
    this.rootView = rootView;
    this.audioUnread = audioUnread;
    this.btnCustom = btnCustom;
    this.chatTimeTv = chatTimeTv;
    this.flBubble = flBubble;
    this.flContent = flContent;
    this.flUserName = flUserName;
    this.isReadTv = isReadTv;
    this.ivIcon = ivIcon;
    this.ivIconRight = ivIconRight;
    this.llContext = llContext;
    this.messageSendingPb = messageSendingPb;
    this.messageStatusIv = messageStatusIv;
    this.sfl = sfl;
    this.tvUserName = tvUserName;
    this.userAge = userAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, narrowed from View so callers avoid a
    // cast.
    return rootView;
  }

  @NonNull
  public static ChatGroupMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMsgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching is done below by addView, so bind sees
    // the same tree either way, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_group_msg_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupMsgContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id: with both audio_unread and user_age absent, only
      // audio_unread is named.
      id = R.id.audio_unread;
      UnreadCountTextView audioUnread = ViewBindings.findChildViewById(rootView, id);
      if (audioUnread == null) {
        break missingId;
      }

      id = R.id.btn_custom;
      TextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.chat_time_tv;
      TextView chatTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeTv == null) {
        break missingId;
      }

      id = R.id.fl_bubble;
      FrameLayout flBubble = ViewBindings.findChildViewById(rootView, id);
      if (flBubble == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_user_name;
      FrameLayout flUserName = ViewBindings.findChildViewById(rootView, id);
      if (flUserName == null) {
        break missingId;
      }

      id = R.id.is_read_tv;
      TextView isReadTv = ViewBindings.findChildViewById(rootView, id);
      if (isReadTv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      EffectsHeaderView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_right;
      EffectsHeaderView ivIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRight == null) {
        break missingId;
      }

      id = R.id.ll_context;
      LinearLayout llContext = ViewBindings.findChildViewById(rootView, id);
      if (llContext == null) {
        break missingId;
      }

      id = R.id.message_sending_pb;
      ProgressBar messageSendingPb = ViewBindings.findChildViewById(rootView, id);
      if (messageSendingPb == null) {
        break missingId;
      }

      id = R.id.message_status_iv;
      ImageView messageStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusIv == null) {
        break missingId;
      }

      id = R.id.sfl;
      // Looked up as a plain View because the included layout is resolved by
      // AutoItemMarkAllBinding.bind, which is handed this view as its root.
      View sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates from here, before the remaining lookups run
      // and outside the labeled block's error path.
      AutoItemMarkAllBinding binding_sfl = AutoItemMarkAllBinding.bind(sfl);

      id = R.id.tv_user_name;
      LightTextViewV2 tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_age;
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      UserItemAgeCommonBinding binding_userAge = UserItemAgeCommonBinding.bind(userAge);

      // The nested bindings are passed in place of the raw sfl and userAge views, so callers reach
      // included views through the binding fields.
      return new ChatGroupMsgContentBinding((LinearLayout) rootView, audioUnread, btnCustom,
          chatTimeTv, flBubble, flContent, flUserName, isReadTv, ivIcon, ivIconRight, llContext,
          messageSendingPb, messageStatusIv, binding_sfl, tvUserName, binding_userAge);
    }
    // id still holds the last constant assigned. With, say, tv_user_name absent, the message names
    // tv_user_name even though sfl was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
