package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Binding for the room lock purchase confirmation dialog. It holds a back and a close icon, a
 * progress bar and two ConstraintLayout groups.
 */
public final class DialogSurePurchaseRoomLockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references at once. Toggling
   * groupA or groupB shows or hides a whole set.
   */
  @NonNull
  public final Group groupA;

  @NonNull
  public final Group groupB;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView tipText;

  /**
   * Twelve parameters, where the AppCompatTextView ones are split between the front and the end.
   * Match the declared order exactly.
   */
  public DialogSurePurchaseRoomLockBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView backIcon, @NonNull Group groupA, @NonNull Group groupB,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView buttonText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView tipText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.backIcon = backIcon;
    this.groupA = groupA;
    this.groupB = groupB;
    this.progressBar = progressBar;
    this.buttonText = buttonText;
    this.priceText = priceText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurePurchaseRoomLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.group_a;
      Group groupA = ViewBindings.findChildViewById(rootView, id);
      if (groupA == null) {
        break missingId;
      }

      id = R.id.group_b;
      Group groupB = ViewBindings.findChildViewById(rootView, id);
      if (groupB == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.button_text;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new DialogSurePurchaseRoomLockBinding((FrameLayout) rootView, titleText, messageText,
          contentLayout, closeIcon, backIcon, groupA, groupB, progressBar, buttonText, priceText,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
