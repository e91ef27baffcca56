package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to the views of one dialog layout. Every field is public, final and
 * assigned once in the constructor.
 */
public final class DialogCmpGoogleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatImageView helpButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView footerView;

  @NonNull
  public final View actionButton;

  /**
   * Arguments are positional and several share a type (ImageView, AppCompatImageView, TextView),
   * so swapping two of them still compiles but binds the wrong view. The View-typed slots accept
   * any view at all.
   */
  public DialogCmpGoogleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView bannerImage, @NonNull View divider, @NonNull AppCompatImageView leftIcon,
      @NonNull ImageView iconImage, @NonNull ImageView logoImage,
      @NonNull AppCompatImageView helpButton, @NonNull TextView messageText,
      @NonNull ImageView closeButton, @NonNull View separatorView,
      @NonNull AppCompatImageView rightIcon, @NonNull ImageView backButton,
      @NonNull View bottomDivider, @NonNull AppCompatImageView footerView,
      @NonNull View actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bannerImage = bannerImage;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.helpButton = helpButton;
    this.messageText = messageText;
    this.closeButton = closeButton;
    this.separatorView = separatorView;
    this.rightIcon = rightIcon;
    this.backButton = backButton;
    this.bottomDivider = bottomDivider;
    this.footerView = footerView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
