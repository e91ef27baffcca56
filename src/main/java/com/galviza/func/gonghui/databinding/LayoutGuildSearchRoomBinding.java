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
 * Binding for the room search bar. Its root is a MotionLayout, and all fields are filled only
 * through the constructor.
 */
public final class LayoutGuildSearchRoomBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View view;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final View divider;

  /**
   * Parameters are positional. view and divider are both View, and searchIcon and clearIcon are
   * both ImageView, so a swapped pair compiles and silently mixes them up.
   */
  public LayoutGuildSearchRoomBinding(@NonNull MotionLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView searchIcon, @NonNull TextView cancelText,
      @NonNull EditText searchInput, @NonNull View view, @NonNull TextView resultText,
      @NonNull ImageView clearIcon, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.searchIcon = searchIcon;
    this.cancelText = cancelText;
    this.searchInput = searchInput;
    this.view = view;
    this.resultText = resultText;
    this.clearIcon = clearIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuildSearchRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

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

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayoutGuildSearchRoomBinding((MotionLayout) rootView, titleText, searchIcon,
          cancelText, searchInput, view, resultText, clearIcon, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
