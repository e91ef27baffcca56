/*
 * Typed references for one item_country row. bind checks five IDs in order (the barrier, the dial
 * code, the text flag, the image flag and the name) and fails on the first one missing. The
 * barrier must exist but is not stored. The public constructor takes the views with the root last,
 * so callers can also build an instance from views they already hold.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Row of the country list (item_country): text flag or image flag (Syria), country name and dial code.
 * The constructor takes the views in the order CountryListAdapter passes them, root last.
 */
public final class ItemCountryBinding implements ViewBinding {
  /**
   * Public as a field and also returned by getRoot; both give the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView name;

  /**
   * Public, so an instance can be built without bind's lookups; nothing here checks that the views
   * belong to one row.
   */
  public ItemCountryBinding(@NonNull ImageView ivFlag, @NonNull TextView code, @NonNull TextView flag,
      @NonNull TextView name, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.code = code;
    this.flag = flag;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so callers pass a parent (or null) and the attach flag.
   * The parent must be non-null when the flag is true.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is required for bind to succeed even though no field keeps it.
      id = R.id.br_flag;
      Barrier brFlag = ViewBindings.findChildViewById(rootView, id);
      if (brFlag == null) {
        break missingId;
      }
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }
      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      // The argument order differs from the lookup order (image flag first, root last) to match
      // the constructor.
      return new ItemCountryBinding(ivFlag, code, flag, name, (ConstraintLayout) rootView);
    }
    // Reached only after a break; id then names the first missing view. For example, it is iv_flag
    // when the barrier, code and flag were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
