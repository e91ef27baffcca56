/*
 * Binds the chat menu layout layout_chat_menu: a LinearLayout root, an inner LinearLayout
 * container and two TextView menu entries. inflate builds the tree, and bind locates ll_container,
 * menu_block and menu_report in order. bind returns a holder only if all three views are present.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class LayoutChatMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView menuBlock;

  @NonNull
  public final TextView menuReport;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private LayoutChatMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull TextView menuBlock, @NonNull TextView menuReport) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.menuBlock = menuBlock;
    this.menuReport = menuReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters; attaching is left to the code
    // below.
    View root = inflater.inflate(R.layout.layout_chat_menu, parent, false);
    if (attachToParent) {
      // If the flag is true and parent is null, this throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_container;
      // The container is looked up among the root's children just like the menu entries, so it
      // must carry this id somewhere beneath the root.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.menu_block;
      TextView menuBlock = ViewBindings.findChildViewById(rootView, id);
      if (menuBlock == null) {
        break missingId;
      }

      id = R.id.menu_report;
      TextView menuReport = ViewBindings.findChildViewById(rootView, id);
      if (menuReport == null) {
        break missingId;
      }

      return new LayoutChatMenuBinding((LinearLayout) rootView, llContainer, menuBlock,
          menuReport);
    }
    // Only reached through a break. id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
