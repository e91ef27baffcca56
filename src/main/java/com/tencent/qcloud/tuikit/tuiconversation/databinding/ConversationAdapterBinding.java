/*
 * Holds typed references to the children of the conversation_adapter layout, so callers can reach
 * each child without repeated lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated view to bind, and both routes end in bind. bind
 * looks up each required child by its resource ID in a fixed order and stops at the first one not
 * found, throwing an exception that carries that ID's resource name. The fields are final and set
 * once in the private constructor, so a binding always reflects the one root it was built from.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * Once an instance exists, every public field is non-null, because bind refuses to construct one
 * while any looked-up child is missing.
 */
public final class ConversationAdapterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it and rootBg holds the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View activeStatus;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView conversationAtMsg;

  @NonNull
  public final AppCompatImageView conversationIcon;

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

  @NonNull
  public final ConstraintLayout itemLeft;

  @NonNull
  public final AppCompatImageView ivTipLeft;

  @NonNull
  public final ImageView livingIv;

  @NonNull
  public final TextView mmTv;

  /**
   * Not found by ID: bind assigns the root view itself here, so rootBg and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout rootBg;

  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final LinearLayout titleFl;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up child
   * for null.
   */
  private ConversationAdapterBinding(@NonNull LinearLayout rootView, @NonNull View activeStatus,
      @NonNull FrameLayout contentLayout, @NonNull TextView conversationAtMsg,
      @NonNull AppCompatImageView conversationIcon, @NonNull TextView conversationLastMsg,
      @NonNull EffectsChatHeaderView conversationSvga, @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle, @NonNull UnreadCountTextView conversationUnread,
      @NonNull ConstraintLayout itemLeft, @NonNull AppCompatImageView ivTipLeft,
      @NonNull ImageView livingIv, @NonNull TextView mmTv, @NonNull LinearLayout rootBg,
      @NonNull CheckBox selectCheckbox, @NonNull LinearLayout titleFl) {
    this.rootView = rootView;
    this.activeStatus = activeStatus;
    this.contentLayout = contentLayout;
    this.conversationAtMsg = conversationAtMsg;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationSvga = conversationSvga;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.itemLeft = itemLeft;
    this.ivTipLeft = ivTipLeft;
    this.livingIv = livingIv;
    this.mmTv = mmTv;
    this.rootBg = rootBg;
    this.selectCheckbox = selectCheckbox;
    this.titleFl = titleFl;
  }

  /**
   * Satisfies ViewBinding by returning the root that was handed to bind, which callers place in
   * their own view hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ConversationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added by hand only when requested, so bind
   * receives the layout's own root rather than parent; attachToParent true needs a non-null parent
   * or addView cannot be called.
   */
  @NonNull
  public static ConversationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params suited to that container even
    // though the view is not attached here.
    View root = inflater.inflate(R.layout.conversation_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById under rootView; on the first null the
   * code leaves the labeled block with id still holding that lookup's ID. For example, if
   * active_status is found but content_layout is not, id equals R.id.content_layout on exit and
   * the exception names that resource.
   */
  @NonNull
  public static ConversationAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as one shared exit for every missing-view case, so each check only needs
    // a break instead of its own throw.
    missingId: {
      id = R.id.active_status;
      View activeStatus = ViewBindings.findChildViewById(rootView, id);
      if (activeStatus == null) {
        break missingId;
      }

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
      AppCompatImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.item_left;
      ConstraintLayout itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.iv_tip_left;
      AppCompatImageView ivTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTipLeft == null) {
        break missingId;
      }

      id = R.id.living_iv;
      ImageView livingIv = ViewBindings.findChildViewById(rootView, id);
      if (livingIv == null) {
        break missingId;
      }

      id = R.id.mm_tv;
      TextView mmTv = ViewBindings.findChildViewById(rootView, id);
      if (mmTv == null) {
        break missingId;
      }

      // rootBg is the root itself rather than a found child; a root of any other type fails this
      // cast with ClassCastException.
      LinearLayout rootBg = (LinearLayout) rootView;

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.title_fl;
      LinearLayout titleFl = ViewBindings.findChildViewById(rootView, id);
      if (titleFl == null) {
        break missingId;
      }

      return new ConversationAdapterBinding((LinearLayout) rootView, activeStatus, contentLayout,
          conversationAtMsg, conversationIcon, conversationLastMsg, conversationSvga,
          conversationTime, conversationTitle, conversationUnread, itemLeft, ivTipLeft, livingIv,
          mmTv, rootBg, selectCheckbox, titleFl);
    }
    // Reached only through a break, so id is the ID whose lookup returned null, turned into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
