/*
 * Binds the conversation_fragment layout, a FrameLayout root holding a conversation layout view,
 * an included empty-state view and a progress bar. bind finds each child by ID and wraps the
 * empty-state view in its own ViewMessageEmptyBinding, so callers reach that view's children
 * through emptyView rather than through fields of this class. A missing child stops binding with
 * an exception naming its resource.
 */
package com.tencent.qcloud.tuikit.tuiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

public final class ConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  /**
   * A nested binding, not a view; its root is the child found under R.id.empty_view.
   */
  @NonNull
  public final ViewMessageEmptyBinding emptyView;

  @NonNull
  public final ProgressBar progressBar;

  private ConversationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull ViewMessageEmptyBinding emptyView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent only when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before progress_bar is looked up, so it happens even when binding
      // later fails on a missing progress bar.
      ViewMessageEmptyBinding binding_emptyView = ViewMessageEmptyBinding.bind(emptyView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of any other type fails here with
      // ClassCastException.
      return new ConversationFragmentBinding((FrameLayout) rootView, conversationLayout,
          binding_emptyView, progressBar);
    }
    // id is the ID whose lookup returned null, either the layout, the empty view or the progress
    // bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
