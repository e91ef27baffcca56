/*
 * Binds the fragment_wallet_coins_chiled layout to typed fields: a ConstraintLayout root, an
 * image, a LinearLayoutCompat and two RecyclerViews. inflate builds the tree and passes its root
 * to bind. bind checks the four child ids in a fixed order and builds the binding only when every
 * one is found. If a view is absent, it throws, so no field is ever left null.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Holds two RecyclerViews plus llMoreChannel, a LinearLayoutCompat. getRoot returns rootView,
 * never llMoreChannel.
 */
public final class FragmentWalletCoinsChiledBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llMoreChannel;

  @NonNull
  public final RecyclerView recCoins;

  @NonNull
  public final RecyclerView recPayChannel;

  /**
   * recCoins and recPayChannel share a type, so only their argument positions keep them apart.
   */
  public FragmentWalletCoinsChiledBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayoutCompat llMoreChannel,
      @NonNull RecyclerView recCoins, @NonNull RecyclerView recPayChannel) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llMoreChannel = llMoreChannel;
    this.recCoins = recCoins;
    this.recPayChannel = recPayChannel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletCoinsChiledBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached, and the caller must add
    // it to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletCoinsChiledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent. The
    // parent, when given, is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_wallet_coins_chiled, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletCoinsChiledBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before it searches, and a null result breaks to the throw below.
    // For example, if both rec_coins and rec_pay_channel are absent, the break happens with id
    // equal to R.id.rec_coins, so only that name is reported.
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_more_channel;
      LinearLayoutCompat llMoreChannel = ViewBindings.findChildViewById(rootView, id);
      if (llMoreChannel == null) {
        break missingId;
      }

      id = R.id.rec_coins;
      RecyclerView recCoins = ViewBindings.findChildViewById(rootView, id);
      if (recCoins == null) {
        break missingId;
      }

      id = R.id.rec_pay_channel;
      RecyclerView recPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (recPayChannel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. recCoins and
      // recPayChannel are passed in the constructor's order.
      return new FragmentWalletCoinsChiledBinding((ConstraintLayout) rootView, ivMore,
          llMoreChannel, recCoins, recPayChannel);
    }
    // getResourceName gives the id's package:type/name form, so the message identifies the absent
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
