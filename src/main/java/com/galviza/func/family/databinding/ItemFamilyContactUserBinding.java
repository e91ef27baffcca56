package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.EffectsHeaderView;

public final class ItemFamilyContactUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EffectsHeaderView avatarView;

  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final AppCompatImageView sexIcon;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final AppCompatTextView inviteText;

  @NonNull
  public final TextView nameText;

  public ItemFamilyContactUserBinding(@NonNull FrameLayout rootView,
      @NonNull EffectsHeaderView avatarView, @NonNull AppCompatImageView levelIcon,
      @NonNull AppCompatImageView sexIcon, @NonNull AppCompatImageView titleIcon,
      @NonNull AppCompatTextView inviteText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.levelIcon = levelIcon;
    this.sexIcon = sexIcon;
    this.titleIcon = titleIcon;
    this.inviteText = inviteText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Finds each required child below rootView and throws NullPointerException naming the first one
   * missing, in lookup order. rootView must be a FrameLayout or the cast fails.
   */
  @NonNull
  public static ItemFamilyContactUserBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the failure path can name it. It is set before each lookup.
    int id;
    missingId: {
      id = R.id.iv_header;
      EffectsHeaderView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_level;
      AppCompatImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // ll_container must exist or the bind fails, though no field keeps it.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      AppCompatTextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view.
      return new ItemFamilyContactUserBinding((FrameLayout) rootView, avatarView, levelIcon,
          sexIcon, titleIcon, inviteText, nameText);
    }
    // getResourceName yields the form package:id/entry, for example ending in id/tv_name when the
    // name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
