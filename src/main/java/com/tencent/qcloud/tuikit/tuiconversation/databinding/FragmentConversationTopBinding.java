/*
 * Gives typed access to the views of the fragment_conversation_top layout under a LinearLayout
 * root: ten children, including text views, an icon, a ConstraintLayout, a FrameLayout and a
 * RecyclerView. inflate creates the tree and then calls bind. bind resolves each child by id in a
 * fixed order and builds the binding only when all ten are present. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class FragmentConversationTopBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the parent of every view held in the public fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView conversationIcon;

  @NonNull
  public final AppCompatTextView conversationLastMsg;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View conversationUnreadNoNum;

  @NonNull
  public final ConstraintLayout itemLeft;

  @NonNull
  public final ImageView ivTrumpet;

  @NonNull
  public final FrameLayout llActivityCenter;

  @NonNull
  public final LinearLayoutCompat llTitle;

  /**
   * This is only the RecyclerView widget itself. Any adapter or layout manager has to be set by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView recycleView;

  private FragmentConversationTopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView conversationIcon,
      @NonNull AppCompatTextView conversationLastMsg, @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle, @NonNull View conversationUnreadNoNum,
      @NonNull ConstraintLayout itemLeft, @NonNull ImageView ivTrumpet,
      @NonNull FrameLayout llActivityCenter, @NonNull LinearLayoutCompat llTitle,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnreadNoNum = conversationUnreadNoNum;
    this.itemLeft = itemLeft;
    this.ivTrumpet = ivTrumpet;
    this.llActivityCenter = llActivityCenter;
    this.llTitle = llTitle;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent. The root's layout_ attributes are therefore
    // not applied, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only provides layout params here,
    // which keeps the return value the inflated root and lets the attach happen below.
    View root = inflater.inflate(R.layout.fragment_conversation_top, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, because it is
      // dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationTopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run top to bottom. For example, if conversation_time and recycle_view are both
      // absent, conversation_time is reported, because its check comes first.
      id = R.id.conversation_icon;
      // findChildViewById searches below rootView, not rootView itself, so an id carried only by
      // the root would not be found here.
      AppCompatImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      AppCompatTextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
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

      id = R.id.iv_trumpet;
      ImageView ivTrumpet = ViewBindings.findChildViewById(rootView, id);
      if (ivTrumpet == null) {
        break missingId;
      }

      id = R.id.ll_activity_center;
      FrameLayout llActivityCenter = ViewBindings.findChildViewById(rootView, id);
      if (llActivityCenter == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of any
      // other type.
      return new FragmentConversationTopBinding((LinearLayout) rootView, conversationIcon,
          conversationLastMsg, conversationTime, conversationTitle, conversationUnreadNoNum,
          itemLeft, ivTrumpet, llActivityCenter, llTitle, recycleView);
    }
    // id was updated before each lookup, so it identifies the view whose lookup failed.
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
