/*
 * Binds the dialog_gp_pay_fail layout, a FrameLayout root with a reason_radio_group RadioGroup, a
 * feedback_edit_text EditText, the submit, customer and whatsapp TextViews and a plain View,
 * divider, to typed fields. inflate builds the tree and passes its root to bind, which checks the
 * six children in a fixed order and builds the binding only if all are present, otherwise throwing
 * a NullPointerException naming the first absent one.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class DialogGpPayFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup reasonRadioGroup;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView customer;

  /**
   * Typed as View, so any view kind with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView whatsapp;

  private DialogGpPayFailBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup reasonRadioGroup, @NonNull EditText feedbackEditText, @NonNull TextView submit, @NonNull TextView customer, @NonNull View divider, @NonNull TextView whatsapp) {
    this.rootView = rootView;
    this.reasonRadioGroup = reasonRadioGroup;
    this.feedbackEditText = feedbackEditText;
    this.submit = submit;
    this.customer = customer;
    this.divider = divider;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpPayFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpPayFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root, which bind needs; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_gp_pay_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpPayFailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order reason_radio_group, feedback_edit_text, submit, customer, divider,
    // whatsapp; the first null lookup breaks out with id still set to it, so a missing customer
    // leaves id as R.id.customer.
    missingId: {
      id = R.id.reason_radio_group;
      RadioGroup reasonRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonRadioGroup == null) {
        break missingId;
      }

      id = R.id.feedback_edit_text;
      EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      TextView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      return new DialogGpPayFailBinding((FrameLayout) rootView, reasonRadioGroup, feedbackEditText, submit, customer, divider, whatsapp);
    }
    // getResourceName renders the failing id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
