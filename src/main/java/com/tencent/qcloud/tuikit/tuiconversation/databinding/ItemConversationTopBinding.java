/*
 * Gives typed access to the item_conversation_top layout: a LinearLayout root with ten children,
 * including an avatar, a name, a time, a last-message view, an unread counter and a checkbox.
 * inflate methods create the tree and pass it to bind. bind looks up each child by id in a fixed
 * order, and the private constructor only runs after all ten lookups succeed. The first missing
 * child ends bind with a NullPointerException naming its id.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class ItemConversationTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. All the public fields are descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View activeStatus;

  @NonNull
  public final TextView conversationAtMsg;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final ConstraintLayout itemLeft;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivTipLeft;

  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final TextView tvName;

  /**
   * UnreadCountTextView comes from another module, so the layout has to declare that class under
   * tv_unread, or bind fails on the cast.
   */
  @NonNull
  public final UnreadCountTextView tvUnread;

  private ItemConversationTopBinding(@NonNull LinearLayout rootView,
      @NonNull View activeStatus, @NonNull TextView conversationAtMsg,
      @NonNull TextView conversationLastMsg, @NonNull TextView conversationTime,
      @NonNull ConstraintLayout itemLeft, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivTipLeft, @NonNull CheckBox selectCheckbox,
      @NonNull TextView tvName, @NonNull UnreadCountTextView tvUnread) {
    this.rootView = rootView;
    this.activeStatus = activeStatus;
    this.conversationAtMsg = conversationAtMsg;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.itemLeft = itemLeft;
    this.ivAvatar = ivAvatar;
    this.ivTipLeft = ivTipLeft;
    this.selectCheckbox = selectCheckbox;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached, and its layout_ attributes are not
    // applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. parent only provides layout params, and
    // the attach is done below so the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.item_conversation_top, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a null check, so attachToParent true needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationTopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups stop at the first failure. For example, if both iv_avatar and tv_name are missing,
      // only iv_avatar is reported, because it is checked earlier.
      id = R.id.active_status;
      // findChildViewById searches the root's descendants only, so none of these ids may belong to
      // the root itself.
      View activeStatus = ViewBindings.findChildViewById(rootView, id);
      if (activeStatus == null) {
        break missingId;
      }

      id = R.id.conversation_at_msg;
      TextView conversationAtMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationAtMsg == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.item_left;
      ConstraintLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tip_left;
      AppCompatImageView ivTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTipLeft == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      UnreadCountTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new ItemConversationTopBinding((LinearLayout) rootView, activeStatus,
          conversationAtMsg, conversationLastMsg, conversationTime, itemLeft, ivAvatar, ivTipLeft,
          selectCheckbox, tvName, tvUnread);
    }
    // id is the last id tried, the one whose lookup returned null. getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
