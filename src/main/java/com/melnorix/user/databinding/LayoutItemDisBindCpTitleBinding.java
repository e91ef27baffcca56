package com.melnorix.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Title binding with titleIcon and titleText under a RelativeLayout root. Both are set once in the
 * constructor and never reassigned.
 */
public final class LayoutItemDisBindCpTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final AppCompatTextView titleText;

  public LayoutItemDisBindCpTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView titleIcon, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
