/*
 * Inflates the country cost layout with no parent and exposes its root FrameLayout and the tv_cost
 * TextView as cost. inflate also requires an iv_coin image child. iv_coin is checked first and is
 * not stored in the binding.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LoginCountryCostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cost;

  public LoginCountryCostBinding(@NonNull FrameLayout rootView, @NonNull TextView cost) {
    this.rootView = rootView;
    this.cost = cost;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCountryCostBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.login_country_cost, null, false);
    int id;
    missingId: {
      // iv_coin is looked up only to confirm it exists; a layout without it fails here before
      // tv_cost is checked, so the message names iv_coin even if tv_cost is missing too.
      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(root, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView cost = ViewBindings.findChildViewById(root, id);
      if (cost == null) {
        break missingId;
      }

      // The root is returned unattached, and its FrameLayout cast throws ClassCastException for
      // any other root type.
      return new LoginCountryCostBinding((FrameLayout) root, cost);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
