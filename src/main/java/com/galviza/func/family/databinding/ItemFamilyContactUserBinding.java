/*
 * Wraps an already inflated list-item view whose FrameLayout root holds an EffectsHeaderView,
 * three image views and two text views. bind is the only static factory, so callers inflate the
 * view elsewhere and pass its root in. bind checks seven ids in order and throws on the first
 * absent one.
 */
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
  public final EffectsHeaderView headerView;

  /**
   * ivAristocrat, ivGender and ivLevel share AppCompatImageView, so swapping them in a constructor
   * call still compiles.
   */
  @NonNull
  public final AppCompatImageView ivAristocrat;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final TextView tvNickname;

  public ItemFamilyContactUserBinding(@NonNull FrameLayout rootView,
      @NonNull EffectsHeaderView headerView, @NonNull AppCompatImageView ivAristocrat,
      @NonNull AppCompatImageView ivGender, @NonNull AppCompatImageView ivLevel,
      @NonNull AppCompatTextView tvInvite, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivAristocrat = ivAristocrat;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.tvInvite = tvInvite;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyContactUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      EffectsHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_aristocrat;
      AppCompatImageView ivAristocrat = ViewBindings.findChildViewById(rootView, id);
      if (ivAristocrat == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // ll_container is checked like the others: if it is absent, bind throws with its name.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Example: with header_view through ll_container present and tv_invite absent, id is
      // R.id.tv_invite at the break, and tv_nickname is never looked up.
      id = R.id.tv_invite;
      AppCompatTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; any other type throws ClassCastException.
      return new ItemFamilyContactUserBinding((FrameLayout) rootView, headerView, ivAristocrat,
          ivGender, ivLevel, tvInvite, tvNickname);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
