package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the room battle dialog. Both radio buttons are kept alongside their group, so the
 * selection can be read from optionGroup or from each button.
 */
public final class DialogFragmentRoomBattleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final RadioButton acceptRadio;

  @NonNull
  public final RadioButton rejectRadio;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Arguments are stored without checks. The annotations only document that none may be null.
   */
  public DialogFragmentRoomBattleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView helpIcon,
      @NonNull RadioButton acceptRadio, @NonNull RadioButton rejectRadio,
      @NonNull RadioGroup optionGroup, @NonNull AppCompatImageView avatarIcon,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.helpIcon = helpIcon;
    this.acceptRadio = acceptRadio;
    this.rejectRadio = rejectRadio;
    this.optionGroup = optionGroup;
    this.avatarIcon = avatarIcon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Returns the root ConstraintLayout that holds every view above.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
