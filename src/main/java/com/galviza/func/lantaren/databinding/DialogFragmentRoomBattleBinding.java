package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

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

  @NonNull
  public static DialogFragmentRoomBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRoomBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_room_battle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRoomBattleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.help_icon;
      AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.accept_radio;
      RadioButton acceptRadio = ViewBindings.findChildViewById(rootView, id);
      if (acceptRadio == null) {
        break missingId;
      }

      id = R.id.reject_radio;
      RadioButton rejectRadio = ViewBindings.findChildViewById(rootView, id);
      if (rejectRadio == null) {
        break missingId;
      }

      id = R.id.option_group;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.avatar_icon;
      AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogFragmentRoomBattleBinding((ConstraintLayout) rootView, closeButton, helpIcon,
          acceptRadio, rejectRadio, optionGroup, avatarIcon, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
