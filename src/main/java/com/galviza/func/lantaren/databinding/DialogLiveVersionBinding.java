package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static DialogLiveVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.first_avatar;
      CircleImageView firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = R.id.second_avatar;
      CircleImageView secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = R.id.third_avatar;
      CircleImageView thirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatar == null) {
        break missingId;
      }

      id = R.id.version_text;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.row_layout;
      ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      return new DialogLiveVersionBinding((FrameLayout) rootView, titleText, iconImage, rowLayout,
          firstAvatar, secondAvatar, thirdAvatar, actionLayout, versionText, footerLayout, infoText,
          tipText, hintText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
