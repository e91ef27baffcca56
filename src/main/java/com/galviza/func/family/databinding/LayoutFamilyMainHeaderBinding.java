package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.ui_component.widget.MotionLayout;
import com.soldaren.melnorix.R;

/**
 * Binds the family main header under a MotionLayout root. firstTagView and secondTagView share
 * CustomTagView and four fields are TextView, so only the constructor's argument order keeps them
 * apart.
 */
public final class LayoutFamilyMainHeaderBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EffectsHeaderView avatarView;

  @NonNull
  public final CustomTagView firstTagView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CustomTagView secondTagView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  public LayoutFamilyMainHeaderBinding(@NonNull MotionLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView iconView,
      @NonNull EffectsHeaderView avatarView, @NonNull CustomTagView firstTagView,
      @NonNull TextView subtitleText, @NonNull CustomTagView secondTagView,
      @NonNull TextView valueText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.avatarView = avatarView;
    this.firstTagView = firstTagView;
    this.subtitleText = subtitleText;
    this.secondTagView = secondTagView;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  /**
   * Returns the MotionLayout typed as View; use rootView for the typed one.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyMainHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      EffectsHeaderView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.first_tag_view;
      CustomTagView firstTagView = ViewBindings.findChildViewById(rootView, id);
      if (firstTagView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.second_tag_view;
      CustomTagView secondTagView = ViewBindings.findChildViewById(rootView, id);
      if (secondTagView == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new LayoutFamilyMainHeaderBinding((MotionLayout) rootView, titleText, iconView,
          avatarView, firstTagView, subtitleText, secondTagView, valueText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
