/*
 * Holds the views of a steal dialog layout: a ConstraintLayout root with an avatar, an icon, a
 * name and title and content texts. The constructor stores the references it is given, and getRoot
 * returns the root for display.
 */
package com.drarerix.ngame.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.RadiusImageView;

public final class NgameDialogStealBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView avatar;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * All six references arrive already resolved; the constructor performs no lookup or check of its
   * own.
   */
  public NgameDialogStealBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView avatar, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView nameText, @NonNull TextView titleText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.nameText = nameText;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
