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

/**
 * Binding for a shared dialog layout under a FrameLayout root: a title, a close icon, an edit
 * field, a ProgressButton for confirming and a hint text.
 */
public final class FriendsDialogCommonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ProgressButton buttonConfirm;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final View divider;

  /**
   * textTitle and textHint are both TextViews. Swapping them still compiles but binds each field
   * to the other's view. Nothing is null-checked.
   */
  public FriendsDialogCommonBinding(@NonNull FrameLayout rootView, @NonNull TextView textTitle,
      @NonNull FrameLayout layout, @NonNull AppCompatImageView imageClose,
      @NonNull LinearLayout layoutContent, @NonNull AppCompatEditText editText,
      @NonNull ProgressButton buttonConfirm, @NonNull TextView textHint, @NonNull View divider) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.imageClose = imageClose;
    this.layoutContent = layoutContent;
    this.editText = editText;
    this.buttonConfirm = buttonConfirm;
    this.textHint = textHint;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
