package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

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

  @NonNull
  public static LayoutGuildSearchHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new LayoutGuildSearchHostBinding((MotionLayout) rootView, searchIcon, cancelText,
          searchInput, view, title, clearIcon, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
