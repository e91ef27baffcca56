/*
 * Inflates the lucky gift result row and binds its header view and coin text under a
 * ConstraintLayout root. inflate always inflates detached, optionally adds the root to the parent,
 * then hands it to bind. bind looks up iv_header then tv_coin and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class ItemLuckyGiftResultDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final AppCompatTextView tvCoin;

  public ItemLuckyGiftResultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectsHeaderView ivHeader, @NonNull AppCompatTextView tvCoin) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyGiftResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the row itself; passing true would make
    // the inflater return the parent instead.
    View root = inflater.inflate(R.layout.item_lucky_gift_result_detail, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyGiftResultDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast needs a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ItemLuckyGiftResultDetailBinding((ConstraintLayout) rootView, ivHeader, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
