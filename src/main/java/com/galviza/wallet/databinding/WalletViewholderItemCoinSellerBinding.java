/*
 * Binds the wallet_viewholder_item_coin_seller row layout: a FrameLayout root holding an
 * EffectsHeaderView ivHeader and the TextViews tvName, tvId, tvBio and tvChat. inflate creates the
 * view tree and attaches it to the parent only on request. bind resolves the five children in a
 * fixed order, returning the binding when all exist and throwing as soon as one does not.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class WalletViewholderItemCoinSellerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvChat;

  private WalletViewholderItemCoinSellerBinding(@NonNull FrameLayout rootView, @NonNull EffectsHeaderView ivHeader, @NonNull TextView tvName, @NonNull TextView tvId, @NonNull TextView tvBio, @NonNull TextView tvChat) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvName = tvName;
    this.tvId = tvId;
    this.tvBio = tvBio;
    this.tvChat = tvChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletViewholderItemCoinSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletViewholderItemCoinSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from adding the row; the check below does the adding,
    // so an adapter that passes false gets a row that is not yet attached.
    View root = inflater.inflate(R.layout.wallet_viewholder_item_coin_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletViewholderItemCoinSellerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and the first null breaks out, so the
    // exception names only that view. For example, if iv_header, tv_name and tv_id resolve but
    // tv_bio does not, id holds R.id.tv_bio and tv_chat is never looked up.
    missingId: {
      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // FrameLayout.
      return new WalletViewholderItemCoinSellerBinding((FrameLayout) rootView, ivHeader, tvName, tvId, tvBio, tvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
