package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleGradientBorderImageView;

/**
 * One row of the rank list. Its root is a LinearLayoutCompat rather than a ConstraintLayout.
 */
public final class LayoutItemTouTiaoGiftRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CircleGradientBorderImageView avatarImage;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * rankText, nameText and valueText share a type, so passing them out of order still compiles.
   */
  public LayoutItemTouTiaoGiftRankBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleGradientBorderImageView avatarImage, @NonNull AppCompatTextView rankText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.rankText = rankText;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
