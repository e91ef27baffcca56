/*
 * Binds the set password layout to a holder with the root ConstraintLayout, a ProgressButton, two
 * TextViews and a PasswordEditText. The inflate overloads build the view tree and hand the root to
 * bind. bind looks up the four required children in a fixed order and either returns the filled
 * binding or throws naming the first absent id. All fields are final, so a binding refers to the
 * views of a single inflation for its whole life.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.PasswordEditText;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton btnNext;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView number;
  @NonNull
  public final PasswordEditText passwordEditText;

  public FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton btnNext, @NonNull TextView error, @NonNull TextView number,
      @NonNull PasswordEditText passwordEditText) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.error = error;
    this.number = number;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so layout parameters can be resolved against it;
    // attaching is done by hand afterwards so the returned view stays the layout root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_next, error, number, password_edit_text; if error and number are both
    // absent, the break after error fires first and the message names error alone.
    missingId: {
      id = R.id.btn_next;
      ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      PasswordEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // error and number are both TextViews, so swapping them in this call would still compile but
      // bind each field to the other view.
      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, btnNext, error, number,
          passwordEditText);
    }
    // Reached only through a break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
