/*
 * Inflates the phone login dialog layout with no parent and keeps its root FrameLayout, the cancel
 * TextView as cancelButton, the ok ProgressButton as okButton and the v_divider view as divider.
 * inflate requires seven children in a fixed order. Four of them, iv_close, ll_actions, message
 * and title, are checked only for presence and are not stored.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.ui_component.widget.ProgressButton;

public final class LoginDialogPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ProgressButton okButton;

  @NonNull
  public final View divider;

  public LoginDialogPhoneBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull ProgressButton okButton, @NonNull View divider) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no bind or parent-taking overload, so the root comes back detached and without
    // parent layout parameters.
    View root = inflater.inflate(R.layout.login_dialog_phone, null, false);
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      // Assigning the generic result to a typed local inserts a cast, so a view with this id but
      // an incompatible class fails with ClassCastException rather than the NullPointerException
      // below.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(root, id);
      if (llActions == null) {
        break missingId;
      }

      // message and title resolve through another library's R class, so the layout must use those
      // ids; the message child is typed as an AppCompatEditText.
      id = com.appsflyer.R.id.message;
      AppCompatEditText message = ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok;
      ProgressButton ok = ViewBindings.findChildViewById(root, id);
      if (ok == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(root, id);
      if (vDivider == null) {
        break missingId;
      }

      // The divider field takes the v_divider view, unlike the other dialog bindings, which look
      // up an id named divider.
      return new LoginDialogPhoneBinding((FrameLayout) root, cancel, ok, vDivider);
    }
    String missingId = root.getResources().getResourceName(id);
    // Reached after any of the seven breaks; for example, a layout missing ll_actions reports
    // ll_actions even if later ids are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
