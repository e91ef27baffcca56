/*
 * Binds the custom_view_wallet_desc_layout layout, a FrameLayout root with a close_button
 * ImageView and four TextViews, tips1 to tips4, to typed fields. inflate builds the tree and
 * passes its root to bind, which looks the five children up in order and returns the binding only
 * when each is found; otherwise it throws a NullPointerException naming the first one absent.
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

public final class CustomViewWalletDescLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips3;

  @NonNull
  public final TextView tips4;

  /**
   * Private, so bind is the only way to build one and every field is a view that a lookup
   * returned.
   */
  private CustomViewWalletDescLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull TextView tips1, @NonNull TextView tips2, @NonNull TextView tips3, @NonNull TextView tips4) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.tips4 = tips4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewWalletDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewWalletDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here; whether the root joins it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.custom_view_wallet_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewWalletDescLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order close_button, tips1, tips2, tips3, tips4; if tips2 and tips4 are
      // both absent, the error names tips2.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips3;
      TextView tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.tips4;
      TextView tips4 = ViewBindings.findChildViewById(rootView, id);
      if (tips4 == null) {
        break missingId;
      }

      return new CustomViewWalletDescLayoutBinding((FrameLayout) rootView, closeButton, tips1, tips2, tips3, tips4);
    }
    // id is the value set before the failing lookup, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
