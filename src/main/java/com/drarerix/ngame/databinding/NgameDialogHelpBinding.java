/*
 * Holds the views of a help dialog layout: a ConstraintLayout root with an avatar image, a title,
 * a description text and a confirm button. The constructor only stores the five references it is
 * given, and getRoot hands back the root so a dialog or container can display the whole layout.
 */
package com.drarerix.ngame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.RadiusImageView;

public final class NgameDialogHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView avatar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView confirmButton;

  public NgameDialogHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView avatar, @NonNull AppCompatTextView title,
      @NonNull TextView description, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.description = description;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is returned as a plain View, which is what a dialog's setContentView or a parent's
    // addView expects.
    return rootView;
  }

}
