/*
 * Inflates or wraps item_family_user, a ConstraintLayout root with a CircleImageView cover, agree
 * and refuse text views, a subtitle, a divider and three OutGoneView views. The inflate method
 * ends in bind. bind checks eight ids in order and either builds the binding or throws a
 * NullPointerException naming the first one absent.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.family.ui.weight.OutGoneView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Three OutGoneView fields (badge, status and extra) share one type, as do agree, refuse
 * and subtitleText, so constructor arguments passed out of order compile silently.
 */
public final class ItemFamilyUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final OutGoneView ariLevel;

  @NonNull
  public final CircleImageView cover;

  /**
   * Held as a plain View, so any view class under divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final OutGoneView level;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final OutGoneView userVipLevel;

  public ItemFamilyUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull OutGoneView ariLevel, @NonNull CircleImageView cover,
      @NonNull View dividerView, @NonNull OutGoneView level, @NonNull TextView refuse,
      @NonNull TextView subtitleText, @NonNull OutGoneView userVipLevel) {
    this.rootView = rootView;
    this.agree = agree;
    this.ariLevel = ariLevel;
    this.cover = cover;
    this.dividerView = dividerView;
    this.level = level;
    this.refuse = refuse;
    this.subtitleText = subtitleText;
    this.userVipLevel = userVipLevel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the item itself while parent still supplies
    // layout params. Attaching waits for addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and the first null stops the
      // rest.
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.ari_level;
      OutGoneView ariLevel = ViewBindings.findChildViewById(rootView, id);
      if (ariLevel == null) {
        break missingId;
      }

      id = R.id.cover;
      CircleImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Example: if agree, ari_level, cover and divider_view are found but level is not, id is
      // R.id.level at the break. refuse and the later ids are never checked, and the message ends
      // in id/level.
      id = R.id.level;
      OutGoneView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.user_vip_level;
      OutGoneView userVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (userVipLevel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here even though all eight views were found.
      return new ItemFamilyUserBinding((ConstraintLayout) rootView, agree, ariLevel, cover,
          dividerView, level, refuse, subtitleText, userVipLevel);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
