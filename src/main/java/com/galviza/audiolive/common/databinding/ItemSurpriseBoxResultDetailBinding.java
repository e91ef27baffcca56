/*
 * Binds an already inflated surprise box result row: a round header image, a gift icon and a gift
 * count label beneath a ConstraintLayout root. Only bind is offered, so the caller supplies the
 * inflated root. bind resolves the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class ItemSurpriseBoxResultDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivGiftIcon;

  @NonNull
  public final AppCompatTextView giftCount;

  /**
   * Parameters run giftCount, ivGiftIcon, ivHeader, the reverse of field order. Each has a distinct type,
   * so a misordered call fails to compile.
   */
  public ItemSurpriseBoxResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView giftCount, @NonNull AppCompatImageView ivGiftIcon,
      @NonNull CircleImageView ivHeader) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.ivGiftIcon = ivGiftIcon;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurpriseBoxResultDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root's descendants, so these ids must sit on views inside the root,
      // not on the root itself.
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      AppCompatImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      // If only gift_count is missing, both image views are found first and the message then names
      // gift_count.
      id = R.id.gift_count;
      AppCompatTextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      // Arguments run in the constructor's order, which is the reverse of the lookup order.
      return new ItemSurpriseBoxResultDetailBinding((ConstraintLayout) rootView, giftCount, ivGiftIcon,
          ivHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
