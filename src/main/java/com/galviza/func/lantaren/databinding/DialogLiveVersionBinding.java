package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Binding for the live version dialog. The three avatars are kept as separate fields rather than a
 * list, so code that updates them must address each one.
 */
public final class DialogLiveVersionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CircleImageView firstAvatar;

  @NonNull
  public final CircleImageView secondAvatar;

  @NonNull
  public final CircleImageView thirdAvatar;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView hintText;

  /**
   * dividerView is typed as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * The constructor takes more views than it stores. Its parameter order is root, title, icon, row
   * layout, three avatars, action layout, version text, footer, then the remaining texts and
   * divider.
   */
  public DialogLiveVersionBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout rowLayout,
      @NonNull CircleImageView firstAvatar, @NonNull CircleImageView secondAvatar,
      @NonNull CircleImageView thirdAvatar, @NonNull LinearLayout actionLayout,
      @NonNull AppCompatTextView versionText, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView infoText, @NonNull TextView tipText, @NonNull TextView hintText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.thirdAvatar = thirdAvatar;
    this.versionText = versionText;
    this.footerLayout = footerLayout;
    this.infoText = infoText;
    this.tipText = tipText;
    this.hintText = hintText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
