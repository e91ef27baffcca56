/*
 * Inflates layout_item_wallet_coins_v2, or wraps a copy already inflated, and holds its
 * FrameLayout root with nine required children, among them two LinearLayouts, an SvgaView, an
 * ImageView and several TextViews. bind is the single check on the tree: it resolves the children
 * in a fixed order, stops at the first that is absent, and only then calls the private
 * constructor. Both inflate overloads end in bind, so no instance exists with a null child.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class LayoutItemWalletCoinsV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemTopViews;

  @NonNull
  public final SvgaView secondSvga;

  @NonNull
  public final TextView tvCoinNumber;

  @NonNull
  public final ImageView bgDiscounts;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvExtraCoins;
  /**
   * Assigning tvExtraCoins first changes nothing, because every final field is set before the
   * constructor returns; what must match is the parameter order, which bind's call follows.
   */
  private LayoutItemWalletCoinsV2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemTopViews, @NonNull SvgaView secondSvga, @NonNull TextView tvCoinNumber, @NonNull ImageView bgDiscounts, @NonNull TextView tvDiscount, @NonNull LinearLayout llPrice, @NonNull TextView tvCurrency, @NonNull TextView tvPrice, @NonNull TextView tvExtraCoins) {
    this.tvExtraCoins = tvExtraCoins;
    this.rootView = rootView;
    this.itemTopViews = itemTopViews;
    this.secondSvga = secondSvga;
    this.tvCoinNumber = tvCoinNumber;
    this.bgDiscounts = bgDiscounts;
    this.tvDiscount = tvDiscount;
    this.llPrice = llPrice;
    this.tvCurrency = tvCurrency;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWalletCoinsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWalletCoinsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams here; adding to it happens below and
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_wallet_coins_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWalletCoinsV2Binding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the order of the fields, each writing its id first, so after a break id
    // holds the first id that was not found; the children after it are never searched.
    missingId: {
      id = R.id.item_top_views;
      LinearLayout itemTopViews = ViewBindings.findChildViewById(rootView, id);
      if (itemTopViews == null) {
        break missingId;
      }

      id = R.id.second_svga;
      // findChildViewById returns the type the variable asks for, so the cast to SvgaView happens
      // here and throws ClassCastException if another view class sits under second_svga.
      SvgaView secondSvga = ViewBindings.findChildViewById(rootView, id);
      if (secondSvga == null) {
        break missingId;
      }

      id = R.id.tv_coin_number;
      TextView tvCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNumber == null) {
        break missingId;
      }

      id = R.id.bg_discounts;
      ImageView bgDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (bgDiscounts == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Last of the nine ids; reaching it means the eight before it were all found.
      id = R.id.tv_extra_coins;

      TextView tvExtraCoins = ViewBindings.findChildViewById(rootView, id);

      if (tvExtraCoins == null) {

        break missingId;

      }


      // Arguments must stay in constructor parameter order, since several share the TextView type
      // and a swap would compile but bind the wrong views; the cast requires a FrameLayout root.
      return new LayoutItemWalletCoinsV2Binding((FrameLayout) rootView, itemTopViews, secondSvga, tvCoinNumber, bgDiscounts, tvDiscount, llPrice, tvCurrency, tvPrice, tvExtraCoins);
    }
    // Reached only through a break, with id naming the missing child; getResourceName turns it
    // into the package:id/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
