/*
 * Inflates item_recharge_back, or wraps a copy already inflated, and checks that its FrameLayout
 * root holds seven required children: an image, four texts, a RecyclerView and a plain View. Both
 * inflate overloads hand the new tree to bind, which is the only place the tree is checked, so
 * every returned instance has all seven fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class ItemRechargeBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price1;

  @NonNull
  public final View line;

  /**
   * Private, so instances come only from bind, which passes this constructor only views it has
   * found.
   */
  private ItemRechargeBackBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull RecyclerView list, @NonNull TextView price, @NonNull TextView price1, @NonNull View line) {
    this.rootView = rootView;
    this.icon = icon;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.list = list;
    this.price = price;
    this.price1 = price1;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as attaching
    // during inflation, but keeps the root returned from inflate; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBackBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in field order, and id always holds the one being searched, so a break
    // leaves it naming the first absent child; with both price and line missing, only price is
    // reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.list;
      // The match is cast to RecyclerView on assignment, so a different view class under the list
      // id throws ClassCastException here instead of the missing-view error.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // All lookups have passed by this point, but the cast still throws ClassCastException if
      // bind was given a root that is not a FrameLayout.
      return new ItemRechargeBackBinding((FrameLayout) rootView, icon, tv1, tv2, list, price, price1, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name of the id, in the form package:id/entry, which is
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
