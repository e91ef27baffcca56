/*
 * Binds the user_fragment_small_coin_seller layout, rooted at a ConstraintLayout, to its list view
 * srrv and the text view tvSendGroup. The inflate overloads inflate the layout and delegate to
 * bind, which finds both children and builds the binding or throws a NullPointerException naming
 * the missing id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class UserFragmentSmallCoinSellerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  @NonNull
  public final TextView tvSendGroup;

  public UserFragmentSmallCoinSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SweetRefreshRecyclerView srrv, @NonNull TextView tvSendGroup) {
    this.rootView = rootView;
    this.srrv = srrv;
    this.tvSendGroup = tvSendGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentSmallCoinSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentSmallCoinSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true the view is added to
    // parent here, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.user_fragment_small_coin_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentSmallCoinSellerBinding bind(@NonNull View rootView) {
    int id;
    // srrv is looked up before tv_send_group, so if both are absent the exception names srrv.
    missingId: {
      id = R.id.srrv;
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      id = R.id.tv_send_group;
      TextView tvSendGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGroup == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new UserFragmentSmallCoinSellerBinding((ConstraintLayout) rootView, srrv,
          tvSendGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
