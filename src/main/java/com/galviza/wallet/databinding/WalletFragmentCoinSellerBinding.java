/*
 * Connects code to the wallet_fragment_coin_seller layout, whose root is a FrameLayout holding a
 * RecyclerView with ID srrv. Both inflate overloads end in bind, which looks the RecyclerView up
 * under the root and either wraps the two views in a new instance or throws an exception naming
 * the absent ID.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class WalletFragmentCoinSellerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView srrv;

  private WalletFragmentCoinSellerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView srrv) {
    this.rootView = rootView;
    this.srrv = srrv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFragmentCoinSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFragmentCoinSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; adding happens
    // below, and only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_fragment_coin_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFragmentCoinSellerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srrv;
      RecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; the cast throws ClassCastException for any other root.
      return new WalletFragmentCoinSellerBinding((FrameLayout) rootView, srrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
