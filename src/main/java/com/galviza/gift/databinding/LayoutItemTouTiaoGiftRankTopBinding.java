package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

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

  @NonNull
  public static LayoutItemTouTiaoGiftRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_tou_tiao_gift_rank_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTouTiaoGiftRankTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_rank_item;
      View firstRankItem = ViewBindings.findChildViewById(rootView, id);
      if (firstRankItem == null) {
        break missingId;
      }
      LayoutTouTiaoRankTopBinding binding_firstRankItem = LayoutTouTiaoRankTopBinding.bind(firstRankItem);

      id = R.id.second_rank_item;
      View secondRankItem = ViewBindings.findChildViewById(rootView, id);
      if (secondRankItem == null) {
        break missingId;
      }
      LayoutTouTiaoRankTopBinding binding_secondRankItem = LayoutTouTiaoRankTopBinding.bind(secondRankItem);

      id = R.id.third_rank_item;
      View thirdRankItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankItem == null) {
        break missingId;
      }
      LayoutTouTiaoRankTopBinding binding_thirdRankItem = LayoutTouTiaoRankTopBinding.bind(thirdRankItem);

      return new LayoutItemTouTiaoGiftRankTopBinding((ConstraintLayout) rootView,
          binding_firstRankItem, binding_secondRankItem, binding_thirdRankItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
