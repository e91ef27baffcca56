/*
 * Binds the item_grid_exchange layout: a product icon, product count, price icon and price under a
 * FrameLayout root. These use the same four ids as the first four lookups in ItemExchangeBinding.
 * inflate creates the tree and hands the root to bind. bind checks the ids in order and throws a
 * NullPointerException on the first one it cannot find.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class ItemGridExchangeBinding implements ViewBinding {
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

  private ItemGridExchangeBinding(@NonNull FrameLayout rootView, @NonNull ImageView productIcon, @NonNull TextView productCount, @NonNull ImageView priceIcon, @NonNull TextView price) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.productCount = productCount;
    this.priceIcon = priceIcon;
    this.price = price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only shapes layout params; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_grid_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridExchangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if price_icon is missing, id holds R.id.price_icon at the break and price is
      // never searched.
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

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new ItemGridExchangeBinding((FrameLayout) rootView, productIcon, productCount, priceIcon, price);
    }
    // The exception names only the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
