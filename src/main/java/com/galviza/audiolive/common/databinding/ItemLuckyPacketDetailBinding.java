/*
 * Inflates the lucky packet detail row and binds its round header image, coin image, name text and
 * count text under a ConstraintLayout root. inflate produces a detached root, attaches it on
 * request and calls bind. bind searches for the four ids in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first absent id.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Fields are final and set once from the constructor; the binding only holds references and does
 * no view setup.
 */
public final class ItemLuckyPacketDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCount;

  /**
   * Parameter order (ivCoin, ivHeader, tvCount, tvName) differs from field order; tvCount and
   * tvName share a type, so swapping them still compiles.
   */
  public ItemLuckyPacketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCoin, @NonNull CircleImageView ivHeader,
      @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivHeader = ivHeader;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lucky_packet_detail, parent, false);
    // parent must be non-null when attachToParent is true; addView places the row after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyPacketDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run iv_header, iv_coin, tv_name, tv_count, so a layout missing both texts reports
      // tv_name.
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, so tvCount comes before tvName here even though
      // tv_name was found first.
      return new ItemLuckyPacketDetailBinding((ConstraintLayout) rootView, ivCoin, ivHeader, tvCount,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
