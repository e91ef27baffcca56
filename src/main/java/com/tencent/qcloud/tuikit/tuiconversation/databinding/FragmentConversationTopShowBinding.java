/*
 * Gives typed access to the views of the fragment_conversation_top_show layout, whose root is a
 * FrameLayout. bind looks up four children by id, then builds the binding from those and the root.
 * inflate methods reach bind after building the tree. A missing child stops construction with a
 * NullPointerException that names its id.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.R;

public final class FragmentConversationTopShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowPind;

  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final LinearLayoutCompat hidePindChats;

  @NonNull
  public final TextView pindTv;

  /**
   * Refers to the same object as rootView, so rootBg and getRoot() always return one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootBg;

  private FragmentConversationTopShowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowPind, @NonNull UnreadCountTextView conversationUnread,
      @NonNull LinearLayoutCompat hidePindChats, @NonNull TextView pindTv,
      @NonNull FrameLayout rootBg) {
    this.rootView = rootView;
    this.arrowPind = arrowPind;
    this.conversationUnread = conversationUnread;
    this.hidePindChats = hidePindChats;
    this.pindTv = pindTv;
    this.rootBg = rootBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationTopShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached, and its layout_ attributes
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationTopShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent only shapes its layout params, and the
    // optional attach follows, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation_top_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationTopShowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.arrow_pind;
      ImageView arrowPind = ViewBindings.findChildViewById(rootView, id);
      if (arrowPind == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      // findChildViewById casts to the expected type without a check, so a view of another class
      // under this id fails with ClassCastException on this assignment.
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.hide_pind_chats;
      LinearLayoutCompat hidePindChats = ViewBindings.findChildViewById(rootView, id);
      if (hidePindChats == null) {
        break missingId;
      }

      id = R.id.pind_tv;
      TextView pindTv = ViewBindings.findChildViewById(rootView, id);
      if (pindTv == null) {
        break missingId;
      }

      // rootBg is taken from the root by cast rather than looked up, because findChildViewById
      // only searches the root's descendants and would not find the root itself.
      FrameLayout rootBg = (FrameLayout) rootView;

      return new FragmentConversationTopShowBinding((FrameLayout) rootView, arrowPind,
          conversationUnread, hidePindChats, pindTv, rootBg);
    }
    // id names the child whose lookup came back null. For example, a layout without pind_tv yields
    // a message ending in its id:pind_tv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
