package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.MultiGradientTextView;
import com.soldaren.melnorix.R;

/**
 * Holds one final reference per view of the PK room setting dialog layout, so callers reach each
 * child without a fresh lookup. Every field is set once, in the constructor, and never reassigned.
 */
public final class DialogFragmentPkRoomSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final ConstraintLayout punishLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MultiGradientTextView titleText;

  @NonNull
  public final MultiGradientTextView confirmText;

  @NonNull
  public final MultiGradientTextView cancelText;

  @NonNull
  public final MultiGradientTextView descriptionText;

  @NonNull
  public final MultiGradientTextView ruleText;

  @NonNull
  public final MultiGradientTextView tipText;

  /**
   * Stores each argument unchanged. Several parameters share a type, so a swapped argument still
   * compiles but binds the wrong view. Keep call sites in declaration order.
   */
  public DialogFragmentPkRoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout modeLayout, @NonNull ConstraintLayout timeLayout,
      @NonNull ConstraintLayout inviteLayout, @NonNull ConstraintLayout scoreLayout,
      @NonNull ConstraintLayout punishLayout, @NonNull ImageView arrowIcon,
      @NonNull ImageView lockIcon, @NonNull ImageView closeIcon,
      @NonNull MultiGradientTextView titleText, @NonNull MultiGradientTextView confirmText,
      @NonNull MultiGradientTextView cancelText, @NonNull MultiGradientTextView descriptionText,
      @NonNull MultiGradientTextView ruleText, @NonNull MultiGradientTextView tipText) {
    this.rootView = rootView;
    this.modeLayout = modeLayout;
    this.timeLayout = timeLayout;
    this.inviteLayout = inviteLayout;
    this.scoreLayout = scoreLayout;
    this.punishLayout = punishLayout;
    this.arrowIcon = arrowIcon;
    this.lockIcon = lockIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.ruleText = ruleText;
    this.tipText = tipText;
  }

  /**
   * Returns the outermost layout, which a host adds to its own hierarchy.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPkRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPkRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_pk_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPkRoomSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mode_layout;
      ConstraintLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.score_layout;
      ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.punish_layout;
      ConstraintLayout punishLayout = ViewBindings.findChildViewById(rootView, id);
      if (punishLayout == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      MultiGradientTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      MultiGradientTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      MultiGradientTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.description_text;
      MultiGradientTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.rule_text;
      MultiGradientTextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      MultiGradientTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new DialogFragmentPkRoomSettingBinding((ConstraintLayout) rootView, modeLayout,
          timeLayout, inviteLayout, scoreLayout, punishLayout, arrowIcon, lockIcon, closeIcon,
          titleText, confirmText, cancelText, descriptionText, ruleText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
