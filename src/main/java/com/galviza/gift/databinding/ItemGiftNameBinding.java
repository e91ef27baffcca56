/*
 * Binds the item_gift_name layout: inflate builds the tree and defers to bind, which requires four
 * child views under the ConstraintLayout root and throws naming the first id it cannot find.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Binding for a name row that has an avatar between home and select, plus a badge.
 */
public final class ItemGiftNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView home;

  /**
   * Bound from the iv id and typed as CircleImageView; a view of another class under that id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final ImageView select;

  @NonNull
  public final ImageView select1;

  /**
   * home, select and select1 are all ImageView, so swapping them is not caught at
   * compile time.
   */
  public ItemGiftNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView home,
      @NonNull CircleImageView iv, @NonNull ImageView select,
      @NonNull ImageView select1) {
    this.rootView = rootView;
    this.home = home;
    this.iv = iv;
    this.select = select;
    this.select1 = select1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflation uses parent only for layout params; attachToParent true adds the root by hand and
   * then requires parent to be non-null.
   */
  @NonNull
  public static ItemGiftNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is home, iv, select, select1. Example: if both select and select1 are absent, the block
   * exits at select and the message ends in id/select.
   */
  @NonNull
  public static ItemGiftNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select1;
      ImageView select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      // All four lookups returned non-null here; the root must be a ConstraintLayout or this cast
      // throws.
      return new ItemGiftNameBinding((ConstraintLayout) rootView, home, iv, select,
          select1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
