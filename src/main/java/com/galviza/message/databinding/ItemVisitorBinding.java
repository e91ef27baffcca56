package com.galviza.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

/**
 * Holds the icon, unread badge and name of a visitor row. getRoot returns the ConstraintLayout
 * passed to the constructor, unchanged.
 */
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
}
