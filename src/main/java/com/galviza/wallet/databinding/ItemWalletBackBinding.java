/*
 * Binds the item_wallet_back layout, whose root is a GridChildLayout holding a TextView and an
 * ImageView. inflate creates the row and passes its root to bind. bind finds count and then icon,
 * and builds the binding only when both are present, throwing otherwise.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.wallet.ui.GridChildLayout;
import com.soldaren.melnorix.R;

/**
 * The root is a GridChildLayout from com.galviza.wallet.ui. getRoot exposes it only as a View,
 * so use rootView to reach its own API.
 */
public final class ItemWalletBackBinding implements ViewBinding {
  @NonNull
  public final GridChildLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView icon;

  public ItemWalletBackBinding(@NonNull GridChildLayout rootView, @NonNull TextView count,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than the parent,
    // which is used only for LayoutParams.
    View root = inflater.inflate(R.layout.item_wallet_back, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBackBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still holding that view. For example, if both
    // views are absent, count is reported because it is checked first.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a GridChildLayout or a subclass of it; any other class throws
      // ClassCastException here.
      return new ItemWalletBackBinding((GridChildLayout) rootView, count, icon);
    }
    // Puts the absent id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
