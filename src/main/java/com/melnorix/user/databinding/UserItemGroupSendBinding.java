/*
 * Binds the user_item_group_send layout, a ConstraintLayout holding the image view ivSel and the
 * text view tvSel. Only the three-argument inflate is offered, so callers always state a parent
 * and whether to attach. Both inflate and a direct call to bind end in bind, which resolves iv_sel
 * then tv_sel and throws a NullPointerException naming the first one missing.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class UserItemGroupSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvSel;

  public UserItemGroupSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSel,
      @NonNull TextView tvSel) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.tvSel = tvSel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a true attachToParent is honoured by the explicit
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_group_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemGroupSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tv_sel;
      TextView tvSel = ViewBindings.findChildViewById(rootView, id);
      if (tvSel == null) {
        break missingId;
      }

      return new UserItemGroupSendBinding((ConstraintLayout) rootView, ivSel, tvSel);
    }
    // For example, with iv_sel found but tv_sel absent, id holds R.id.tv_sel when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
