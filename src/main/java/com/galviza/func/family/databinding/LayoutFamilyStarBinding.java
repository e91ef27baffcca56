/*
 * Inflates or wraps layout_family_star and keeps only its root. The constructor is private, so
 * inflate and bind are the only ways to get an instance, and bind checks no child ids.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

/**
 * Declares no view fields; the root is a ConstraintLayout (layout_family_star).
 */
public final class LayoutFamilyStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutFamilyStarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. attachToParent true then adds that
    // root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_family_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyStarBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView". A root that is not
    // a ConstraintLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutFamilyStarBinding((ConstraintLayout) rootView);
  }
}
