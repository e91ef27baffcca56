package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;

/**
 * Has no inflate or bind factory, so instances come only from the constructor, which needs all
 * three views non-null.
 */
public final class ItemLuckyGiftResultDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EffectsHeaderView header;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemLuckyGiftResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectsHeaderView header, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.header = header;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
