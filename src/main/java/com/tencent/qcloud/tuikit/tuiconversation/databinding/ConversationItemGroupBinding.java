/*
 * Binds the conversation_item_group layout, a LinearLayout row, to sixteen typed fields: fifteen
 * children found by ID plus the root itself exposed as rootBg. Callers inflate through one of the
 * inflate methods or pass an existing view to bind; both paths end in bind, which checks the IDs
 * in a fixed order and throws at the first one missing, naming its resource. Fields are final and
 * set once by the private constructor, so each instance stays tied to the root it was built from.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.galviza.audiolive.common.widget.EffectsChatHeaderView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Once construction succeeds every public field is non-null, since bind builds an instance only
 * after all fifteen lookups return a view.
 */
public final class ConversationItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView conversationAtMsg;

  /**
   * Typed as CircleImageView here, whereas ConversationAdapterBinding types its conversation_icon
   * as AppCompatImageView; code configuring this field must use the binding that matches the
   * layout.
   */
  @NonNull
  public final CircleImageView conversationIcon;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final EffectsChatHeaderView conversationSvga;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final UnreadCountTextView conversationUnread;

  /**
   * Held as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View conversationUnreadNoNum;

  @NonNull
  public final ConstraintLayout itemLeft;

  @NonNull
  public final AppCompatImageView ivFamily;

  @NonNull
  public final AppCompatImageView ivShield;

  @NonNull
  public final AppCompatImageView ivTipLeft;

  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * The root itself, not a looked-up child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootBg;

  @NonNull
  public final CheckBox selectCheckbox;

  /**
   * Private so that instances come only from bind, after each looked-up child has been checked for
   * null.
   */
  private ConversationItemGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView conversationAtMsg,
      @NonNull CircleImageView conversationIcon, @NonNull TextView conversationLastMsg,
      @NonNull EffectsChatHeaderView conversationSvga, @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle, @NonNull UnreadCountTextView conversationUnread,
      @NonNull View conversationUnreadNoNum, @NonNull ConstraintLayout itemLeft,
      @NonNull AppCompatImageView ivFamily, @NonNull AppCompatImageView ivShield,
      @NonNull AppCompatImageView ivTipLeft, @NonNull ConstraintLayout llTitle,
      @NonNull LinearLayout rootBg, @NonNull CheckBox selectCheckbox) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.conversationAtMsg = conversationAtMsg;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationSvga = conversationSvga;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.conversationUnreadNoNum = conversationUnreadNoNum;
    this.itemLeft = itemLeft;
    this.ivFamily = ivFamily;
    this.ivShield = ivShield;
    this.ivTipLeft = ivTipLeft;
    this.llTitle = llTitle;
    this.rootBg = rootBg;
    this.selectCheckbox = selectCheckbox;
  }

  /**
   * Returns the root given to bind, which callers place in their own view hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ConversationItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root by hand when asked, so bind gets the row root
   * rather than parent; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ConversationItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and the first null leaves the labeled block with id set to
   * that lookup's ID. For example, if every view through conversation_unread exists but
   * conversation_unread_no_num does not, the exception names R.id.conversation_unread_no_num and
   * later IDs such as iv_shield are never checked.
   */
  @NonNull
  public static ConversationItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block giving one shared exit for all missing-view cases, so each check only needs a
    // break.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.conversation_at_msg;
      TextView conversationAtMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationAtMsg == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      CircleImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_svga;
      EffectsChatHeaderView conversationSvga = ViewBindings.findChildViewById(rootView, id);
      if (conversationSvga == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.conversation_unread_no_num;
      View conversationUnreadNoNum = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnreadNoNum == null) {
        break missingId;
      }

      id = R.id.item_left;
      ConstraintLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.iv_family;
      AppCompatImageView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      id = R.id.iv_shield;
      AppCompatImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.iv_tip_left;
      AppCompatImageView ivTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTipLeft == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // rootBg comes from casting the root, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootBg = (LinearLayout) rootView;

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      // rootView and rootBg receive the same object, so changes made through either affect the
      // same row root.
      return new ConversationItemGroupBinding((LinearLayout) rootView, contentLayout,
          conversationAtMsg, conversationIcon, conversationLastMsg, conversationSvga,
          conversationTime, conversationTitle, conversationUnread, conversationUnreadNoNum,
          itemLeft, ivFamily, ivShield, ivTipLeft, llTitle, rootBg, selectCheckbox);
    }
    // Reached only through a break; id holds the ID whose lookup failed, converted to a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
