/*
 * Binds the item_new_package layout: a ConstraintLayout root and three TextViews. inflate builds
 * the tree and passes its root to bind. bind then requires name_text, price and off in that order
 * before it creates the binding, and throws if any is absent.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * nameText and price share a type, so the constructor's argument order is the only thing that
 * separates them.
 */
public final class ItemNewPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView off;
  /**
   * off is assigned before the others, unlike the parameter order. This has no effect, since each
   * field is set exactly once and nothing reads them during construction.
   */
  public ItemNewPackageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView price, @NonNull TextView off) {
    this.off = off;
    this.rootView = rootView;
    this.nameText = nameText;
    this.price = price;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the row's own root, while a non-null parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_new_package, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPackageBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the throw with id still set to that view, so the error names the
    // first absent one in the order name_text, price, off.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // off is the last required child; if it is missing, the error names it even though name_text
      // and price were found.
      id = R.id.off;

      TextView off = ViewBindings.findChildViewById(rootView, id);

      if (off == null) {

        break missingId;

      }


      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemNewPackageBinding((ConstraintLayout) rootView, nameText, price, off);
    }
    // Gives the resource name of the absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
