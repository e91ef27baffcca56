/*
 * Binds one chat-row layout, whose root is a RelativeLayout, to typed final fields for thirty-one
 * views, so callers use fields instead of searching by id each time. Callers get an instance from
 * inflate, which builds the views from the layout resource and passes the new root to bind, or
 * they call bind on a view they already hold. bind looks up thirty children in a fixed order,
 * using the root itself as the thirty-first view. It either fills every field or throws with the
 * name of the first id it could not find, so a returned binding never holds a null view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.audiolive.common.widget.NumTextView;

public final class MessageAdapterContentAccostBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as accostContentLayout,
   * because bind passes the one root view in both places.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it by casting the root view, so changing it also changes what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout accostContentLayout;

  /**
   * Each view with a 2 suffix is looked up by its own id, separately from the view with the same
   * name and no suffix; nothing in this class links the two.
   */
  @NonNull
  public final UnreadCountTextView audioUnread;

  @NonNull
  public final UnreadCountTextView audioUnread2;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final ConstraintLayout clPlus;

  @NonNull
  public final TextView isReadTv;

  @NonNull
  public final TextView isReadTv2;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final UserIconView leftUserIconView;

  @NonNull
  public final UserIconView leftUserIconView2;

  @NonNull
  public final ProgressBar messageSendingPb;

  @NonNull
  public final ProgressBar messageSendingPb2;

  @NonNull
  public final ImageView messageStatusIv;

  @NonNull
  public final ImageView messageStatusIv2;

  @NonNull
  public final TextView msgBodyTv;

  @NonNull
  public final LinearLayout msgContentCl;

  @NonNull
  public final LinearLayout msgContentFl2;

  @NonNull
  public final LinearLayout msgContentLl;

  @NonNull
  public final LinearLayout msgContentLl2;

  @NonNull
  public final View msgPlusLine;

  @NonNull
  public final AppCompatTextView msgPlusTv;

  @NonNull
  public final RelativeLayout rightGroupLayout;

  @NonNull
  public final RelativeLayout rightGroupLayout2;

  @NonNull
  public final UserIconView rightUserIconView;

  @NonNull
  public final UserIconView rightUserIconView2;

  @NonNull
  public final CheckBox selectCheckbox;

  /**
   * tvNum and tvX are both NumTextView, so bind needs a view of that class at tv_num and at tv_x,
   * not a plain TextView.
   */
  @NonNull
  public final NumTextView tvNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final NumTextView tvX;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userNameTv2;

  /**
   * Private, so bind is the only caller, and it runs only after every lookup has returned a
   * non-null view.
   */
  private MessageAdapterContentAccostBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accostContentLayout, @NonNull UnreadCountTextView audioUnread,
      @NonNull UnreadCountTextView audioUnread2, @NonNull TextView chatTimeTv,
      @NonNull ConstraintLayout clPlus, @NonNull TextView isReadTv, @NonNull TextView isReadTv2,
      @NonNull AppCompatImageView ivLogo, @NonNull UserIconView leftUserIconView,
      @NonNull UserIconView leftUserIconView2, @NonNull ProgressBar messageSendingPb,
      @NonNull ProgressBar messageSendingPb2, @NonNull ImageView messageStatusIv,
      @NonNull ImageView messageStatusIv2, @NonNull TextView msgBodyTv,
      @NonNull LinearLayout msgContentCl, @NonNull LinearLayout msgContentFl2,
      @NonNull LinearLayout msgContentLl, @NonNull LinearLayout msgContentLl2,
      @NonNull View msgPlusLine, @NonNull AppCompatTextView msgPlusTv,
      @NonNull RelativeLayout rightGroupLayout, @NonNull RelativeLayout rightGroupLayout2,
      @NonNull UserIconView rightUserIconView, @NonNull UserIconView rightUserIconView2,
      @NonNull CheckBox selectCheckbox, @NonNull NumTextView tvNum, @NonNull TextView tvStatus,
      @NonNull NumTextView tvX, @NonNull TextView userNameTv, @NonNull TextView userNameTv2) {
    this.rootView = rootView;
    this.accostContentLayout = accostContentLayout;
    this.audioUnread = audioUnread;
    this.audioUnread2 = audioUnread2;
    this.chatTimeTv = chatTimeTv;
    this.clPlus = clPlus;
    this.isReadTv = isReadTv;
    this.isReadTv2 = isReadTv2;
    this.ivLogo = ivLogo;
    this.leftUserIconView = leftUserIconView;
    this.leftUserIconView2 = leftUserIconView2;
    this.messageSendingPb = messageSendingPb;
    this.messageSendingPb2 = messageSendingPb2;
    this.messageStatusIv = messageStatusIv;
    this.messageStatusIv2 = messageStatusIv2;
    this.msgBodyTv = msgBodyTv;
    this.msgContentCl = msgContentCl;
    this.msgContentFl2 = msgContentFl2;
    this.msgContentLl = msgContentLl;
    this.msgContentLl2 = msgContentLl2;
    this.msgPlusLine = msgPlusLine;
    this.msgPlusTv = msgPlusTv;
    this.rightGroupLayout = rightGroupLayout;
    this.rightGroupLayout2 = rightGroupLayout2;
    this.rightUserIconView = rightUserIconView;
    this.rightUserIconView2 = rightUserIconView2;
    this.selectCheckbox = selectCheckbox;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
    this.tvX = tvX;
    this.userNameTv = userNameTv;
    this.userNameTv2 = userNameTv2;
  }

  /**
   * Required by ViewBinding; it returns the view given to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build LayoutParams for the root, so the root's
   * layout attributes in the XML are not applied until some container adds it.
   */
  @NonNull
  public static MessageAdapterContentAccostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent. A
    // non-null parent still lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.message_adapter_content_accost, parent, false);
    // Attaching happens here, by hand; passing true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as views handed to bind directly.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent, and ClassCastException when the root
   * is not a RelativeLayout or a child found by id has the wrong class.
   */
  @NonNull
  public static MessageAdapterContentAccostBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block takes the place of a separate error branch after each lookup: any failed
    // lookup breaks straight to the throw below, and success returns from inside the block.
    missingId: {
      // A cast, not a lookup, so no id is involved and a root of another class fails here before
      // any child is checked.
      RelativeLayout accostContentLayout = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that failed and
      // the message can name it.
      id = R.id.audio_unread;
      // findChildViewById is generic, so the result is cast to the declared type here. A view with
      // this id but another class throws ClassCastException rather than falling through to the
      // missing-id message.
      UnreadCountTextView audioUnread = ViewBindings.findChildViewById(rootView, id);
      if (audioUnread == null) {
        break missingId;
      }

      id = R.id.audio_unread2;
      UnreadCountTextView audioUnread2 = ViewBindings.findChildViewById(rootView, id);
      if (audioUnread2 == null) {
        break missingId;
      }

      id = R.id.chat_time_tv;
      TextView chatTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeTv == null) {
        break missingId;
      }

      id = R.id.cl_plus;
      ConstraintLayout clPlus = ViewBindings.findChildViewById(rootView, id);
      if (clPlus == null) {
        break missingId;
      }

      id = R.id.is_read_tv;
      TextView isReadTv = ViewBindings.findChildViewById(rootView, id);
      if (isReadTv == null) {
        break missingId;
      }

      id = R.id.is_read_tv2;
      TextView isReadTv2 = ViewBindings.findChildViewById(rootView, id);
      if (isReadTv2 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      UserIconView leftUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftUserIconView == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view2;
      UserIconView leftUserIconView2 = ViewBindings.findChildViewById(rootView, id);
      if (leftUserIconView2 == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are missing. For example,
      // if message_sending_pb and message_sending_pb2 are both absent, only message_sending_pb is
      // named.
      id = R.id.message_sending_pb;
      ProgressBar messageSendingPb = ViewBindings.findChildViewById(rootView, id);
      if (messageSendingPb == null) {
        break missingId;
      }

      id = R.id.message_sending_pb2;
      ProgressBar messageSendingPb2 = ViewBindings.findChildViewById(rootView, id);
      if (messageSendingPb2 == null) {
        break missingId;
      }

      id = R.id.message_status_iv;
      ImageView messageStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusIv == null) {
        break missingId;
      }

      id = R.id.message_status_iv2;
      ImageView messageStatusIv2 = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusIv2 == null) {
        break missingId;
      }

      id = R.id.msg_body_tv;
      TextView msgBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (msgBodyTv == null) {
        break missingId;
      }

      id = R.id.msg_content_cl;
      LinearLayout msgContentCl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentCl == null) {
        break missingId;
      }

      id = R.id.msg_content_fl2;
      LinearLayout msgContentFl2 = ViewBindings.findChildViewById(rootView, id);
      if (msgContentFl2 == null) {
        break missingId;
      }

      id = R.id.msg_content_ll;
      LinearLayout msgContentLl = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLl == null) {
        break missingId;
      }

      id = R.id.msg_content_ll2;
      LinearLayout msgContentLl2 = ViewBindings.findChildViewById(rootView, id);
      if (msgContentLl2 == null) {
        break missingId;
      }

      id = R.id.msg_plus_line;
      View msgPlusLine = ViewBindings.findChildViewById(rootView, id);
      if (msgPlusLine == null) {
        break missingId;
      }

      id = R.id.msg_plus_tv;
      AppCompatTextView msgPlusTv = ViewBindings.findChildViewById(rootView, id);
      if (msgPlusTv == null) {
        break missingId;
      }

      id = R.id.right_group_layout;
      RelativeLayout rightGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightGroupLayout == null) {
        break missingId;
      }

      id = R.id.right_group_layout2;
      RelativeLayout rightGroupLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rightGroupLayout2 == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view;
      UserIconView rightUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightUserIconView == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view2;
      UserIconView rightUserIconView2 = ViewBindings.findChildViewById(rootView, id);
      if (rightUserIconView2 == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      // If tv_num is missing, every earlier lookup has already passed, and the thrown message
      // names id/tv_num.
      id = R.id.tv_num;
      NumTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_x;
      NumTextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Last lookup; once it passes, every constructor argument is known to be non-null.
      id = R.id.user_name_tv2;
      TextView userNameTv2 = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv2 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as accostContentLayout, so both fields point to
      // the same view.
      return new MessageAdapterContentAccostBinding((RelativeLayout) rootView, accostContentLayout,
          audioUnread, audioUnread2, chatTimeTv, clPlus, isReadTv, isReadTv2, ivLogo,
          leftUserIconView, leftUserIconView2, messageSendingPb, messageSendingPb2, messageStatusIv,
          messageStatusIv2, msgBodyTv, msgContentCl, msgContentFl2, msgContentLl, msgContentLl2,
          msgPlusLine, msgPlusTv, rightGroupLayout, rightGroupLayout2, rightUserIconView,
          rightUserIconView2, selectCheckbox, tvNum, tvStatus, tvX, userNameTv, userNameTv2);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry. For example,
    // if audio_unread is found but audio_unread2 is not, the second break leaves id set to
    // R.id.audio_unread2 and the message ends in id/audio_unread2.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name, not by returning
    // null, so callers never get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
