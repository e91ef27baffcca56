package com.melnorix.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemBadgeDetailPreviewLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final AppCompatTextView levelText;

  /**
   * Unlike the other bindings, rootView is the last constructor argument, after levelIcon and
   * levelText. Positional callers must keep that order.
   */
  public LayoutItemBadgeDetailPreviewLevelBinding(@NonNull AppCompatImageView levelIcon,
      @NonNull AppCompatTextView levelText, @NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
