/*
 * Gives typed access to the icon, unread-count badge and name views of a visitor item inflated
 * from item_visitor. inflate builds the layout detached and adds it to the parent itself when
 * asked. It then hands the root to bind, which checks all three children in order and throws,
 * naming the first missing one.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public final class ItemVisitorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final UnreadCountTextView unreadCount;

  @NonNull
  public final TextView tvName;

  public ItemVisitorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull UnreadCountTextView unreadCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.unreadCount = unreadCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from the parent while
    // keeping the returned view the item's own root.
    View root = inflater.inflate(R.layout.item_visitor, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block. The lookups run icon, unread_count, tv_name, so if
    // the last two are both missing only unread_count is named.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.unread_count;
      UnreadCountTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVisitorBinding((ConstraintLayout) rootView, icon, unreadCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
