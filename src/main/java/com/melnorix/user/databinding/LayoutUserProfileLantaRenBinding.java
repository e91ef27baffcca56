package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class LayoutUserProfileLantaRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * Parameter order differs from field order: nameText comes first and rootView third. Positional
   * callers must follow this signature, not the field list.
   */
  public LayoutUserProfileLantaRenBinding(@NonNull TextView nameText, @NonNull TextView idText,
      @NonNull ConstraintLayout rootView, @NonNull CircleImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
