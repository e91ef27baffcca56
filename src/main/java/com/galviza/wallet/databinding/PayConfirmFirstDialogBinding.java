/*
 * Inflates pay_confirm_first_dialog, or wraps a copy already inflated, and holds its FrameLayout
 * root with ten required children: nine TextViews and one RecyclerView. bind resolves them in a
 * fixed order and throws on the first absent one, naming it; only when all ten are found does it
 * call the private constructor. Both inflate overloads end in bind, so every instance has all ten
 * fields set.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class PayConfirmFirstDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView logoTitle;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView email;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final TextView goingGooglePay;

  @NonNull
  public final TextView confirmPruchase;

  @NonNull
  public final TextView tvContinuePay;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtOk;

  /**
   * Private; bind is its only caller and passes only views it has found, so no field is ever null.
   */
  private PayConfirmFirstDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView logoTitle, @NonNull TextView payMoney, @NonNull TextView desc, @NonNull TextView email, @NonNull RecyclerView rewardList, @NonNull TextView goingGooglePay, @NonNull TextView confirmPruchase, @NonNull TextView tvContinuePay, @NonNull TextView txtNo, @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.logoTitle = logoTitle;
    this.payMoney = payMoney;
    this.desc = desc;
    this.email = email;
    this.rewardList = rewardList;
    this.goingGooglePay = goingGooglePay;
    this.confirmPruchase = confirmPruchase;
    this.tvContinuePay = tvContinuePay;
    this.txtNo = txtNo;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayConfirmFirstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayConfirmFirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root matching LayoutParams here; it is attached below when asked, and
    // must then be non-null.
    View root = inflater.inflate(R.layout.pay_confirm_first_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayConfirmFirstDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, each storing its id first, so a break leaves id at the first
    // missing child; with both email and txt_ok absent, email is named and the later ids are never
    // searched.
    missingId: {
      id = R.id.logo_title;
      TextView logoTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoTitle == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = ViewBindings.findChildViewById(rootView, id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.reward_list;
      // Assignment casts the match to RecyclerView, so another view class under reward_list throws
      // ClassCastException instead of the missing-view error.
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.going_google_pay;
      TextView goingGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (goingGooglePay == null) {
        break missingId;
      }

      id = R.id.confirm_pruchase;
      TextView confirmPruchase = ViewBindings.findChildViewById(rootView, id);
      if (confirmPruchase == null) {
        break missingId;
      }

      id = R.id.tv_continue_pay;
      TextView tvContinuePay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePay == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      // Last id checked; reaching it means the nine before it were all found.
      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // Nine arguments share the TextView type, so their order must follow the constructor
      // exactly; a swap would compile but bind the wrong views. The cast needs a FrameLayout root.
      return new PayConfirmFirstDialogBinding((FrameLayout) rootView, logoTitle, payMoney, desc, email, rewardList, goingGooglePay, confirmPruchase, tvContinuePay, txtNo, txtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName has the form package:id/entry and is appended to the
    // message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
