/*
 * Binds a LinearLayout root holding six views: avatar header, avatar circle, coin icon, coin text,
 * index text and name. bind casts the root first and then resolves the six ids in order. It stops
 * at the first id not found and reports it by resource name in a NullPointerException. The
 * constructor stores the views as given and performs no checks of its own.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.EffectsHeaderView;

public final class PkResultSeatItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EffectsHeaderView avatarHeader;

  @NonNull
  public final AppCompatImageView avatarCircle;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView nameText;

  public PkResultSeatItemBinding(@NonNull LinearLayout rootView,
      @NonNull EffectsHeaderView avatarHeader, @NonNull AppCompatImageView avatarCircle,
      @NonNull AppCompatImageView ivCoin, @NonNull TextView coinText, @NonNull TextView indexText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarHeader = avatarHeader;
    this.avatarCircle = avatarCircle;
    this.ivCoin = ivCoin;
    this.coinText = coinText;
    this.indexText = indexText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PkResultSeatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with a ClassCastException
      // even when every id is present. The other bindings in this package cast only at the end.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.img_head;
      EffectsHeaderView avatarHeader = ViewBindings.findChildViewById(rootView, id);
      if (avatarHeader == null) {
        break missingId;
      }

      id = R.id.iv_avatar_circle;
      AppCompatImageView avatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (avatarCircle == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      // coinText and ivCoin come from separate ids, tv_coin and iv_coin, and both must exist.
      id = R.id.tv_coin;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Arguments follow constructor order, which matches field order.
      return new PkResultSeatItemBinding(root, avatarHeader, avatarCircle,
          ivCoin, coinText, indexText, nameText);
    }
    // Example: a missing tv_index leaves id at R.id.tv_index after the first four checks pass, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
