package com.melnorix.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root to a search input, an icon, a title and a divider. None are checked,
 * so the caller must pass views from one tree.
 */
public final class WidgetSearchTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  public WidgetSearchTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchInput, @NonNull AppCompatImageView iconView,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.iconView = iconView;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
