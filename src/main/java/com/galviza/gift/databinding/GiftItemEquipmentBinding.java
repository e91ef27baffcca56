/*
 * Binds gift_item_equipment through the three-argument inflate only. bind looks up from, image,
 * card and to, in that order, and builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Equipment item with a root FrameLayout, a ConstraintLayout card, and two
 * CircleImageView fields, from and to.
 */
public final class GiftItemEquipmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleImageView from;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final CircleImageView to;

  /**
   * card is the second argument though declared after image. Positional callers must
   * follow this signature.
   */
  public GiftItemEquipmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout card, @NonNull CircleImageView from,
      @NonNull ImageView image, @NonNull CircleImageView to) {
    this.rootView = rootView;
    this.from = from;
    this.image = image;
    this.card = card;
    this.to = to;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated FrameLayout root, while parent, if given, supplies
    // its layout params.
    View root = inflater.inflate(R.layout.gift_item_equipment, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemEquipmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends on the first null lookup, leaving id on that view.
    missingId: {
      id = R.id.from;
      // from and to are both looked up as CircleImageView, so the layout's views with those ids
      // must be that class or a subclass.
      CircleImageView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.to;
      CircleImageView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // card goes second, following the constructor rather than the lookup order, and the root
      // must be a FrameLayout for the cast to pass.
      return new GiftItemEquipmentBinding((FrameLayout) rootView, card, from,
          image, to);
    }
    // For example, with from and image found but card missing, the message names card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
