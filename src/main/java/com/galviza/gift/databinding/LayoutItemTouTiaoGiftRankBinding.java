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

  @NonNull
  public static LayoutItemTouTiaoGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_tou_tiao_gift_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTouTiaoGiftRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_image;
      CircleGradientBorderImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.rank_text;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new LayoutItemTouTiaoGiftRankBinding((LinearLayoutCompat) rootView, avatarImage,
          rankText, nameText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
