/*
 * Binds the verify code layout to a holder for its root ConstraintLayout, a countdown
 * ProgressButton, an SmsInputView, a FrameLayout stored as loading and three TextViews. The
 * inflate overloads create the tree and pass its root to bind. bind requires all six child ids and
 * stops at the first one missing. getRoot hands back that same root view.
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

import com.galviza.ui_component.widget.ProgressButton;
import com.galviza.ui_component.widget.SmsInputView;
import com.soldaren.melnorix.R;

public final class FragmentVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton countdownBtn;

  @NonNull
  public final TextView error;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final TextView skip;

  @NonNull
  public final SmsInputView sms;

  @NonNull
  public final TextView title;

  /**
   * Three of these parameters are TextViews. Swapping error, skip and title
   * still compiles, but binds the wrong view to each field.
   */
  public FragmentVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressButton countdownBtn, @NonNull TextView error,
      @NonNull FrameLayout loading, @NonNull TextView skip,
      @NonNull SmsInputView sms, @NonNull TextView title) {
    this.rootView = rootView;
    this.countdownBtn = countdownBtn;
    this.error = error;
    this.loading = loading;
    this.skip = skip;
    this.sms = sms;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, so the result is always the layout root; when it
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go countdown_btn, error, loading, skip, sms, title; a break at any step skips the
    // rest, so only the first missing id is reported even when several are absent.
    missingId: {
      id = R.id.countdown_btn;
      ProgressButton countdownBtn = ViewBindings.findChildViewById(rootView, id);
      if (countdownBtn == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.sms;
      SmsInputView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView raises ClassCastException, not the NullPointerException below, when the
      // root element is not a ConstraintLayout.
      return new FragmentVerifyCodeBinding((ConstraintLayout) rootView, countdownBtn, error,
          loading, skip, sms, title);
    }
    // For example, if countdown_btn, error and loading are found but skip is not, id equals
    // R.id.skip here and the message ends with the resource name of skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
