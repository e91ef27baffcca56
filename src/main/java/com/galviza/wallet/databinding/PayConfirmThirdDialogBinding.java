/*
 * Inflates pay_confirm_third_dialog, or wraps a copy already inflated, and holds its FrameLayout
 * root with six required children, one of them typed as AppCompatTextView. bind looks them up in a
 * fixed order, throws on the first that is absent and builds the instance only when all are found;
 * both inflate overloads end in bind.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class PayConfirmThirdDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtOk;

  private PayConfirmThirdDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView text1, @NonNull TextView text2, @NonNull AppCompatTextView text3, @NonNull TextView text5, @NonNull TextView txtNo, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text5 = text5;
    this.txtNo = txtNo;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayConfirmThirdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayConfirmThirdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below and only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.pay_confirm_third_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayConfirmThirdDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id at the first child not found; a
    // missing text1 is reported before any later id is tried.
    missingId: {
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      // The match is cast to AppCompatTextView on assignment, so a plain TextView or another class
      // under text3 throws ClassCastException rather than the missing-view error.
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // Five arguments share the TextView type, so their order must follow the constructor
      // parameters; the cast also requires a FrameLayout root.
      return new PayConfirmThirdDialogBinding((FrameLayout) rootView, text1, text2, text3, text5, txtNo, txtOk);
    }
    // Reached only by a break; getResourceName turns the missing id into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
