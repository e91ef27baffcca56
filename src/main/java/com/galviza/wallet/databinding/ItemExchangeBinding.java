/*
 * Binds the item_exchange layout: a product icon, count, price icon and price, a smaller set of
 * the same four kinds, and an llType LinearLayout, all under a FrameLayout root. Both inflate
 * methods end in bind. bind checks the nine ids in a fixed order and returns an instance only when
 * every one is found. The first id it cannot find ends the chain with a NullPointerException that
 * carries that id's resource name.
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
import com.soldaren.melnorix.R;

public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final TextView price;

  /**
   * The small_* ids are the same four that DialogLayoutExchangeBinding looks up. In this layout
   * they sit beside the larger product and price views, so each set needs its own field.
   */
  @NonNull
  public final ImageView smallProductIcon;

  @NonNull
  public final TextView smallProductCount;

  @NonNull
  public final ImageView smallPriceIcon;

  @NonNull
  public final TextView smallPrice;

  @NonNull
  public final LinearLayout llType;

  private ItemExchangeBinding(@NonNull FrameLayout rootView, @NonNull ImageView productIcon, @NonNull TextView productCount, @NonNull ImageView priceIcon, @NonNull TextView price, @NonNull ImageView smallProductIcon, @NonNull TextView smallProductCount, @NonNull ImageView smallPriceIcon, @NonNull TextView smallPrice, @NonNull LinearLayout llType) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.productCount = productCount;
    this.priceIcon = priceIcon;
    this.price = price;
    this.smallProductIcon = smallProductIcon;
    this.smallProductCount = smallProductCount;
    this.smallPriceIcon = smallPriceIcon;
    this.smallPrice = smallPrice;
    this.llType = llType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params during inflation; attaching is done below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, with product_icon through price present but small_product_icon missing, id is
      // R.id.small_product_icon at the break. The last four lookups, through ll_type, do not run.
      id = R.id.product_icon;
      ImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.product_count;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.price_icon;
      ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.small_product_icon;
      ImageView smallProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallProductIcon == null) {
        break missingId;
      }

      id = R.id.small_product_count;
      TextView smallProductCount = ViewBindings.findChildViewById(rootView, id);
      if (smallProductCount == null) {
        break missingId;
      }

      id = R.id.small_price_icon;
      ImageView smallPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallPriceIcon == null) {
        break missingId;
      }

      id = R.id.small_price;
      TextView smallPrice = ViewBindings.findChildViewById(rootView, id);
      if (smallPrice == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root, or it throws a ClassCastException after all nine
      // children were found.
      return new ItemExchangeBinding((FrameLayout) rootView, productIcon, productCount, priceIcon, price, smallProductIcon, smallProductCount, smallPriceIcon, smallPrice, llType);
    }
    // Only the first missing id is named, because the chain stops there and later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
