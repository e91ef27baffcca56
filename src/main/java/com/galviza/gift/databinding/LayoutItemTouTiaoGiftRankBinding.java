/*
 * Binds the layout_item_tou_tiao_gift_rank layout, whose root is a LinearLayoutCompat holding a
 * CircleGradientBorderImageView and three AppCompatTextView children. inflate builds the tree and
 * calls bind, which finds the four children by id. bind throws naming the first absent id, and
 * otherwise wraps the children with the root.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleGradientBorderImageView;
import com.soldaren.melnorix.R;

public final class LayoutItemTouTiaoGiftRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Resolved from iv_header; LayoutTouTiaoRankTopBinding stores the same id in a field named
   * avatarImage.
   */
  @NonNull
  public final CircleGradientBorderImageView ivHeader;

  @NonNull
  public final AppCompatTextView tvRankNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvGiftNum;

  /**
   * tvRankNum, tvName and tvGiftNum share a type, so passing them out of order still compiles.
   */
  public LayoutItemTouTiaoGiftRankBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleGradientBorderImageView ivHeader, @NonNull AppCompatTextView tvRankNum,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvGiftNum) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvRankNum = tvRankNum;
    this.tvName = tvName;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params at inflation; with attachToParent true the root is added
   * afterwards, which then needs a non-null parent.
   */
  @NonNull
  public static LayoutItemTouTiaoGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_tou_tiao_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is iv_header, tv_rank_num, tv_name, tv_gift_num. Example: if tv_rank_num and tv_gift_num
   * are both absent, only tv_rank_num is reported.
   */
  @NonNull
  public static LayoutItemTouTiaoGiftRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header;
      CircleGradientBorderImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      AppCompatTextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      AppCompatTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; the cast runs only after all four lookups succeed.
      return new LayoutItemTouTiaoGiftRankBinding((LinearLayoutCompat) rootView, ivHeader,
          tvRankNum, tvName, tvGiftNum);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
