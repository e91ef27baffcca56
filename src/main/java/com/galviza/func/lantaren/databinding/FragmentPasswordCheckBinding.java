/*
 * Binds a password check layout with a back icon, an SmsInputView code field and a hint TextView
 * under a ConstraintLayout root. inflate creates the views and passes the root to bind. bind looks
 * up the three ids in order and builds the binding, or throws naming the first id it could not
 * find.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.SmsInputView;
import com.soldaren.melnorix.R;

public final class FragmentPasswordCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Typed SmsInputView. The lookup under code_input casts on assignment, so a view of another
   * class there fails with ClassCastException.
   */
  @NonNull
  public final SmsInputView codeInput;

  @NonNull
  public final TextView hintText;

  public FragmentPasswordCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull SmsInputView codeInput,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.codeInput = codeInput;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the next lines so that inflate returns the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_password_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.code_input;
      SmsInputView codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout for this cast to succeed.
      return new FragmentPasswordCheckBinding((ConstraintLayout) rootView, backIcon, codeInput,
          hintText);
    }
    // For example, a layout missing hint_text passes back_icon and code_input, so the message
    // names hint_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
