package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogChangeAreaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Public field names such as divder and tvMoblie are API as written; renaming them changes every
   * access site.
   */
  @NonNull
  public final View divder;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvMoblie;

  @NonNull
  public final TextView tvOther;

  public DialogChangeAreaBinding(@NonNull FrameLayout rootView, @NonNull View divder,
      @NonNull TextView tvCountry, @NonNull TextView tvMoblie, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.divder = divder;
    this.tvCountry = tvCountry;
    this.tvMoblie = tvMoblie;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
