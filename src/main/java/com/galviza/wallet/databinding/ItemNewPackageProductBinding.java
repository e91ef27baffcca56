/*
 * Binds the item_new_package_product layout: a ConstraintLayout root, two TextViews and an
 * ImageView. inflate creates the tree and passes its root to bind. bind searches name, iv and desc
 * in turn, then builds the binding with the constructor's own argument order. Any absent child
 * makes bind throw rather than return a partly filled binding.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Field order, constructor order and lookup order all differ here, so match each argument by name
 * when changing any of them.
 */
public final class ItemNewPackageProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView desc;

  /**
   * rootView comes last here and iv first, which differs from the field order. Callers must
   * pass the root last.
   */
  public ItemNewPackageProductBinding(@NonNull ImageView iv, @NonNull TextView name,
      @NonNull TextView desc, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.name = name;
    this.iv = iv;
    this.desc = desc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPackageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this row's own root. The parent is used
    // only for LayoutParams.
    View root = inflater.inflate(R.layout.item_new_package_product, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPackageProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup order decides only which id the error names when several are missing. For
      // example, with name and desc both absent, name is reported.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The arguments follow the constructor, with iv first and the root last, and the root is
      // cast to ConstraintLayout, which throws ClassCastException for any other class.
      return new ItemNewPackageProductBinding(iv, name, desc,
          (ConstraintLayout) rootView);
    }
    // The id's resource name makes the error message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
