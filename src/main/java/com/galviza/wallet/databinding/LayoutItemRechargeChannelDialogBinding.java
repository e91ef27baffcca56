/*
 * Binds the layout_item_recharge_channel_dialog layout: a LinearLayoutCompat root holding an
 * AppCompatTextView and an AppCompatImageView. inflate builds the row and passes its root to bind.
 * bind finds tv_name and then tv_operator_icon, and builds the binding with the constructor's
 * reversed order. A missing child or a root of another class makes binding fail with an exception.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemRechargeChannelDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatImageView tvOperatorIcon;

  /**
   * The parameters run opposite to the field order, with the image first and the root last. Since
   * all three types differ, a misordered call fails to compile instead of filling the wrong field.
   */
  public LayoutItemRechargeChannelDialogBinding(@NonNull AppCompatImageView tvOperatorIcon,
      @NonNull AppCompatTextView tvName, @NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvOperatorIcon = tvOperatorIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRechargeChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's own root. The parent, if any, is
    // used only for LayoutParams.
    View root = inflater.inflate(R.layout.layout_item_recharge_channel_dialog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRechargeChannelDialogBinding bind(@NonNull View rootView) {
    int id;
    // tv_name is searched first, so if both views are missing the error names tv_name.
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operator_icon;
      AppCompatImageView tvOperatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorIcon == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with the root last and cast to
      // LinearLayoutCompat, which throws ClassCastException for any other class.
      return new LayoutItemRechargeChannelDialogBinding(tvOperatorIcon, tvName,
          (LinearLayoutCompat) rootView);
    }
    // Puts the absent id's resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
