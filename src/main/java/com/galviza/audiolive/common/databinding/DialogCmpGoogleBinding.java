package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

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

  @NonNull
  public static DialogCmpGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCmpGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cmp_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCmpGoogleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.help_button;
      AppCompatImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.footer_view;
      AppCompatImageView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.action_button;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new DialogCmpGoogleBinding((LinearLayout) rootView, titleText, bannerImage, divider,
          leftIcon, iconImage, logoImage, helpButton, messageText, closeButton, separatorView,
          rightIcon, backButton, bottomDivider, footerView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
