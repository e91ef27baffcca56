package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Holds both rootView and root, each a ConstraintLayout. getRoot returns rootView, and the
 * constructor does not require the two to be different views.
 */
public final class LayoutAristocracyHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAristocracy;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final SvgaView ivAvatarEffect;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvName;

  /**
   * ivAristocracy and ivAvatar are both CircleImageView. Swapping them, or swapping root with
   * contentLayout, still compiles.
   */
  public LayoutAristocracyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAristocracy, @NonNull CircleImageView ivAvatar,
      @NonNull SvgaView ivAvatarEffect, @NonNull TextView levelText,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAristocracy = ivAristocracy;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEffect = ivAvatarEffect;
    this.levelText = levelText;
    this.root = root;
    this.contentLayout = contentLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
