/*
 * Binds the phone unbind layout, exposing its root ConstraintLayout, a FrameLayout stored as
 * container and a TextView stored as message. Both inflate overloads funnel into bind, which
 * checks the two required children in order and throws a NullPointerException naming the first
 * missing id.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentPhoneUnbindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView message;

  public FragmentPhoneUnbindBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView message) {
    this.rootView = rootView;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and no
    // parent layout parameters are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself instead of parent, so bind
    // always receives the root; attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_phone_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneUnbindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      // The container field is filled from the view whose id is btn_next, and message from tv_tip,
      // so field names and ids differ here.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new FragmentPhoneUnbindBinding((ConstraintLayout) rootView, container, message);
    }
    // getResourceName turns the failing integer id back into its full resource name for the
    // message; id is the last one assigned, which belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
