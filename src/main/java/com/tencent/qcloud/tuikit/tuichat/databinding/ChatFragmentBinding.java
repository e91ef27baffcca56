/*
 * Binds the chat_fragment layout into one object with final public fields. Its FrameLayout root
 * holds a ChatView, two FrameLayout containers, and a RelativeLayout with a progress bar and a
 * text view. Callers either inflate, which creates the tree and passes it to bind, or call bind on
 * a root that is already inflated. Both paths end in the private constructor, so all six fields
 * are non-null once an instance exists.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public final class ChatFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatView chatLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout giftPlayer;

  @NonNull
  public final RelativeLayout llMessageTask;

  @NonNull
  public final ProgressBar progressTask;

  @NonNull
  public final AppCompatTextView tvProgress;

  private ChatFragmentBinding(@NonNull FrameLayout rootView, @NonNull ChatView chatLayout,
      @NonNull FrameLayout flContent, @NonNull FrameLayout giftPlayer,
      @NonNull RelativeLayout llMessageTask, @NonNull ProgressBar progressTask,
      @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.flContent = flContent;
    this.giftPlayer = giftPlayer;
    this.llMessageTask = llMessageTask;
    this.progressTask = progressTask;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // The lookups run in field order and stop at the first null. id always holds the id being
    // sought, which is what the message after the block reports.
    int id;
    missingId: {
      id = R.id.chat_layout;
      ChatView chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.gift_player;
      FrameLayout giftPlayer = ViewBindings.findChildViewById(rootView, id);
      if (giftPlayer == null) {
        break missingId;
      }

      id = R.id.ll_message_task;
      RelativeLayout llMessageTask = ViewBindings.findChildViewById(rootView, id);
      if (llMessageTask == null) {
        break missingId;
      }

      id = R.id.progress_task;
      ProgressBar progressTask = ViewBindings.findChildViewById(rootView, id);
      if (progressTask == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Binding some other root fails here
      // with a ClassCastException, after all six children were found.
      return new ChatFragmentBinding((FrameLayout) rootView, chatLayout, flContent, giftPlayer,
          llMessageTask, progressTask, tvProgress);
    }
    // getResourceName turns the int id into its package:type/entry name, so the
    // NullPointerException text shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
