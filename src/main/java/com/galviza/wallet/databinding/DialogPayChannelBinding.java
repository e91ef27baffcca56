/*
 * Holds typed references to the dialog_pay_channel layout: three text views and a RecyclerView
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind finds each
 * child by id in a fixed order and either returns a filled instance or throws, naming the first
 * missing id.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class DialogPayChannelBinding implements ViewBinding {
  /**
   * The root is a public field here, so callers can read it directly as a LinearLayout as well as
   * through getRoot, which returns it typed only as View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView payChannelCoins;

  @NonNull
  public final TextView payChannelPrice;

  @NonNull
  public final TextView payChannelCountry;

  @NonNull
  public final RecyclerView payChannelList;

  /**
   * The constructor is public, so an instance can also be built from views already in hand,
   * without the id checks that bind performs.
   */
  public DialogPayChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView payChannelCoins, @NonNull TextView payChannelPrice, @NonNull TextView payChannelCountry, @NonNull RecyclerView payChannelList) {
    this.rootView = rootView;
    this.payChannelCoins = payChannelCoins;
    this.payChannelPrice = payChannelPrice;
    this.payChannelCountry = payChannelCountry;
    this.payChannelList = payChannelList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout params; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayChannelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. On success
    // the block ends in a return, so control reaches the throw only through a break.
    missingId: {
      id = R.id.pay_channel_coins;
      TextView payChannelCoins = ViewBindings.findChildViewById(rootView, id);
      if (payChannelCoins == null) {
        break missingId;
      }

      id = R.id.pay_channel_price;
      TextView payChannelPrice = ViewBindings.findChildViewById(rootView, id);
      if (payChannelPrice == null) {
        break missingId;
      }

      id = R.id.pay_channel_country;
      TextView payChannelCountry = ViewBindings.findChildViewById(rootView, id);
      if (payChannelCountry == null) {
        break missingId;
      }

      id = R.id.pay_channel_list;
      RecyclerView payChannelList = ViewBindings.findChildViewById(rootView, id);
      if (payChannelList == null) {
        break missingId;
      }

      return new DialogPayChannelBinding((LinearLayout) rootView, payChannelCoins, payChannelPrice, payChannelCountry, payChannelList);
    }
    // getResourceName turns the numeric id into its package:id/entry resource name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
