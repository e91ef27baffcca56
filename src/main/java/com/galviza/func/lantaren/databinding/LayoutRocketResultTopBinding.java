/*
 * Binds layout_rocket_result_top: an avatar image and two texts under a ConstraintLayout root.
 * bind throws on the first missing child. RocketResultDialogBinding uses this class three times,
 * passing the root of each included copy to bind.
 */
package com.galviza.func.lantaren.databinding;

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

/**
 * Views of layout/layout_rocket_result_top.xml.
 */
public final class LayoutRocketResultTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final TextView nickName;

  private LayoutRocketResultTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView coinAmount, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coinAmount = coinAmount;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRocketResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRocketResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, using parent only for layout params; attachment happens solely through
    // addView when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_rocket_result_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRocketResultTopBinding bind(@NonNull View rootView) {
    int id;
    // Checks run avatar, coin_amount, nick_name. When several are missing, the earliest in this
    // order is the one reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coin_amount;
      TextView coinAmount = ViewBindings.findChildViewById(rootView, id);
      if (coinAmount == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // When bound from an include, the root passed in is the include's root, so that view must
      // itself be a ConstraintLayout for this cast to succeed.
      return new LayoutRocketResultTopBinding((ConstraintLayout) rootView, avatar, coinAmount, nickName);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
