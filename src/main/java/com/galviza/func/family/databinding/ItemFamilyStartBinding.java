package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Holds one CircleImageView avatar in a FrameLayout root. There is no bind method, so the caller
 * supplies both views.
 */
public final class ItemFamilyStartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  public ItemFamilyStartBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView avatarView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
