/*
 * Binds the layout login_dialog_facebook to its root FrameLayout, a cancel TextView, an ok
 * ProgressButton and a divider view. Both inflate overloads produce the root and defer to bind.
 * bind needs all three child ids and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class LoginDialogFacebookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ProgressButton ok;

  @NonNull
  public final View divider;

  public LoginDialogFacebookBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancel,
      @NonNull ProgressButton ok,
      @NonNull View divider) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the dialog root, which bind casts to
    // FrameLayout; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.login_dialog_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogFacebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is checked before cancel and ok, so a layout lacking both divider and ok reports
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.ok;
      ProgressButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The lookups ran divider, cancel, ok, but the constructor takes cancel, ok, divider, so the
      // call reorders them to match the parameters.
      return new LoginDialogFacebookBinding((FrameLayout) rootView, negativeButton, positiveButton,
          divider);
    }
    // id still holds the value from the step that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
