package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds three nested LayoutTouTiaoRankTopBinding, one for each top position. getRoot returns the
 * shared ConstraintLayout, not the root of any nested binding.
 */
public final class LayoutItemTouTiaoGiftRankTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutTouTiaoRankTopBinding firstRankItem;

  @NonNull
  public final LayoutTouTiaoRankTopBinding secondRankItem;

  @NonNull
  public final LayoutTouTiaoRankTopBinding thirdRankItem;

  /**
   * The caller must bind each nested binding beforehand; none of them is looked up here.
   */
  public LayoutItemTouTiaoGiftRankTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTouTiaoRankTopBinding firstRankItem,
      @NonNull LayoutTouTiaoRankTopBinding secondRankItem,
      @NonNull LayoutTouTiaoRankTopBinding thirdRankItem) {
    this.rootView = rootView;
    this.firstRankItem = firstRankItem;
    this.secondRankItem = secondRankItem;
    this.thirdRankItem = thirdRankItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
