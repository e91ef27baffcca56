/*
 * Binds the layout_item_tou_tiao_gift_rank_top layout, which holds three copies of one sub-layout
 * under a ConstraintLayout root. bind finds each copy by layout_top1, layout_top2 and layout_top3
 * and binds it with LayoutTouTiaoRankTopBinding.bind. The result therefore nests three child
 * bindings that share a type and differ only in the id they came from.
 */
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

public final class LayoutItemTouTiaoGiftRankTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its own getRoot is the view found under layout_top1.
   */
  @NonNull
  public final LayoutTouTiaoRankTopBinding layoutTop1;

  @NonNull
  public final LayoutTouTiaoRankTopBinding layoutTop2;

  @NonNull
  public final LayoutTouTiaoRankTopBinding layoutTop3;

  public LayoutItemTouTiaoGiftRankTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTouTiaoRankTopBinding layoutTop1,
      @NonNull LayoutTouTiaoRankTopBinding layoutTop2,
      @NonNull LayoutTouTiaoRankTopBinding layoutTop3) {
    this.rootView = rootView;
    this.layoutTop1 = layoutTop1;
    this.layoutTop2 = layoutTop2;
    this.layoutTop3 = layoutTop3;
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

  /**
   * Example: if layout_top1 exists but its inner tv_name is absent, the nested bind throws for
   * tv_name before layout_top2 is even looked up.
   */
  @NonNull
  public static LayoutItemTouTiaoGiftRankTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_top1;
      View layoutTop1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop1 == null) {
        break missingId;
      }
      // Each copy is bound at once, so an inner failure is reported before any later outer id is
      // checked.
      LayoutTouTiaoRankTopBinding binding_firstRankItem = LayoutTouTiaoRankTopBinding.bind(layoutTop1);

      id = R.id.layout_top2;
      View layoutTop2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop2 == null) {
        break missingId;
      }
      LayoutTouTiaoRankTopBinding binding_secondRankItem = LayoutTouTiaoRankTopBinding.bind(layoutTop2);

      id = R.id.layout_top3;
      View layoutTop3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop3 == null) {
        break missingId;
      }
      LayoutTouTiaoRankTopBinding binding_thirdRankItem = LayoutTouTiaoRankTopBinding.bind(layoutTop3);

      // The three nested bindings go in as top1, top2 and top3; they share a type, so swapping
      // them would still compile.
      return new LayoutItemTouTiaoGiftRankTopBinding((ConstraintLayout) rootView,
          binding_firstRankItem, binding_secondRankItem, binding_thirdRankItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
