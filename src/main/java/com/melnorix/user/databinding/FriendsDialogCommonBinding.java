/*
 * Groups the views of a dialog layout under a FrameLayout root: two TextViews, a close image, a
 * LinearLayout, an edit field, a ProgressButton, a divider View and a nested FrameLayout. With no
 * inflate or bind of its own, it can only be built by passing each view to the constructor.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class FriendsDialogCommonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppCompatEditText message;

  @NonNull
  public final ProgressButton ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;
  /**
   * Declared last, yet the constructor takes it as its third parameter, right after cancel.
   */
  @NonNull
  public final FrameLayout layout;


  /**
   * cancel and title are both TextViews. Swapping them still compiles but binds each field
   * to the other's view. Nothing is null-checked.
   */
  public FriendsDialogCommonBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull FrameLayout layout, @NonNull AppCompatImageView imageClose,
      @NonNull LinearLayout layoutContent, @NonNull AppCompatEditText message,
      @NonNull ProgressButton ok, @NonNull TextView title, @NonNull View divider) {
    this.rootView = rootView;
    // The assignment order differs from the parameter order, but each field takes its own
    // parameter, so reordering these lines changes nothing.
    this.layout = layout;
    this.cancel = cancel;
    this.imageClose = imageClose;
    this.layoutContent = layoutContent;
    this.message = message;
    this.ok = ok;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
