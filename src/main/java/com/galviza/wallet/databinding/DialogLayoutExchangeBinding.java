/*
 * Binds the dialog_layout_exchange layout to typed fields for its four views: two icons and two
 * text views. Both inflate methods build the view tree and pass its root to bind. bind looks up
 * each child by id and builds the instance only when all four are found. If any view is absent,
 * bind throws a NullPointerException that names it, so no instance ever holds a null view.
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

public final class DialogLayoutExchangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView smallProductIcon;

  @NonNull
  public final TextView smallProductCount;

  @NonNull
  public final ImageView smallPriceIcon;

  @NonNull
  public final TextView smallPrice;

  private DialogLayoutExchangeBinding(@NonNull FrameLayout rootView, @NonNull ImageView smallProductIcon, @NonNull TextView smallProductCount, @NonNull ImageView smallPriceIcon, @NonNull TextView smallPrice) {
    this.rootView = rootView;
    this.smallProductIcon = smallProductIcon;
    this.smallProductCount = smallProductCount;
    this.smallPriceIcon = smallPriceIcon;
    this.smallPrice = smallPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater gives the root the parent's layout params
    // without attaching it. Attaching happens just below and only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first id that was not
    // found. For example, if small_price_icon is absent, the message names it and small_price is
    // never looked up.
    missingId: {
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

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogLayoutExchangeBinding((FrameLayout) rootView, smallProductIcon, smallProductCount, smallPriceIcon, smallPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
