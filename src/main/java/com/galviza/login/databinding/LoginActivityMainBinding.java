/*
 * Binds the main login activity layout, whose root is a FrameLayout with no required children.
 * Both inflate overloads end in bind, which only checks the root for null and casts it.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class LoginActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LoginActivityMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the FrameLayout root; the optional
    // addView then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityMainBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView instead of letting a null reach the
    // cast and the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than FrameLayout throws ClassCastException here.
    return new LoginActivityMainBinding((FrameLayout) rootView);
  }
}
