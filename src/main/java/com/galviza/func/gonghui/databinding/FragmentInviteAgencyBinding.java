package com.galviza.func.gonghui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Holds the invite form: an id input, a submit button, and the avatar, name and id text of the
 * account shown.
 */
public final class FragmentInviteAgencyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final View dividerView;

  /**
   * nameText and idText are both TextView, so their order must match the caller's. Swapped, it
   * still compiles and shows each value in the other view.
   */
  public FragmentInviteAgencyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ProgressButton submitButton, @NonNull EditText idInput,
      @NonNull CircleImageView avatarImage, @NonNull TextView nameText, @NonNull TextView idText,
      @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.idInput = idInput;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.idText = idText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
