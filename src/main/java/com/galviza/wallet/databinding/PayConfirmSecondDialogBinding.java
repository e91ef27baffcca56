/*
 * Inflates pay_confirm_second_dialog, or wraps a copy already inflated, and holds its FrameLayout
 * root with four required TextViews. bind resolves them in order and stops at the first missing
 * one; both inflate overloads pass through it, so no field of a returned instance is null.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class PayConfirmSecondDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtOk;

  /**
   * Private, so only bind can build one, and bind passes only views it has found.
   */
  private PayConfirmSecondDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView txtNo, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.txtNo = txtNo;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayConfirmSecondDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayConfirmSecondDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams; adding to it happens only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_confirm_second_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayConfirmSecondDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the child being searched, so after a break it names the first absent one; if
    // text2 and txt_ok are both missing, only text2 is reported.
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

      // All four arguments are TextViews, so their order must match the constructor exactly; a
      // swap compiles but binds the wrong views. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new PayConfirmSecondDialogBinding((FrameLayout) rootView, text1, text2, txtNo, txtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
