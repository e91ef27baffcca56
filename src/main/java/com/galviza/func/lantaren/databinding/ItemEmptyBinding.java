/*
 * Binds the item_empty layout, whose binding holds only its FrameLayout root. bind checks just
 * that the root is non-null and of the right type.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its type shape the root's layout params. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; no children are checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any non-null root that is not a FrameLayout fails here with ClassCastException.
    return new ItemEmptyBinding((FrameLayout) rootView);
  }
}
