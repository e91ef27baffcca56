package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the RelativeLayout rootView; giftImg is the single image view held.
 */
public final class DialogAccostGiftAnimaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView giftImg;

  public DialogAccostGiftAnimaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView giftImg) {
    this.rootView = rootView;
    this.giftImg = giftImg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
