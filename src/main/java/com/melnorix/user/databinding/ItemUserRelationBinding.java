package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Nests two avatar bindings and one progress binding, so their views are reached through them, for
 * example progressBinding.tvCurLv. There is no bind method, so instances come only from this
 * constructor.
 */
public final class ItemUserRelationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView relationIcon;

  @NonNull
  public final ItemUserProfileCpAvatarBinding firstAvatar;

  @NonNull
  public final ItemUserProfileCpAvatarBinding secondAvatar;

  @NonNull
  public final ItemUserProfileCpProgressBinding progressBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * All seven arguments are stored exactly as given.
   */
  public ItemUserRelationBinding(@NonNull FrameLayout rootView, @NonNull ImageView relationIcon,
      @NonNull ItemUserProfileCpAvatarBinding firstAvatar,
      @NonNull ItemUserProfileCpAvatarBinding secondAvatar,
      @NonNull ItemUserProfileCpProgressBinding progressBinding,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.relationIcon = relationIcon;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.progressBinding = progressBinding;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
