package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a MotionLayout. It has no bind method, so every view must be passed in by
 * the caller.
 */
public final class LayoutGuildSearchHostBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View view;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView actionText;

  /**
   * No null checks are made. searchIcon and clearIcon share a type, so swapping them still
   * compiles but wires the wrong icons.
   */
  public LayoutGuildSearchHostBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView searchIcon, @NonNull TextView cancelText, @NonNull EditText searchInput,
      @NonNull View view, @NonNull TextView title, @NonNull ImageView clearIcon,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.cancelText = cancelText;
    this.searchInput = searchInput;
    this.view = view;
    this.title = title;
    this.clearIcon = clearIcon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
