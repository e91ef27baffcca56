/*
 * Inflates item_record, or wraps a copy already inflated, and exposes its FrameLayout root and
 * three required TextViews. bind checks every child, in order, before building the instance, and
 * both inflate overloads go through it.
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

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView amount;

  private ItemRecordBinding(@NonNull FrameLayout rootView, @NonNull TextView type, @NonNull TextView time, @NonNull TextView amount) {
    this.rootView = rootView;
    this.type = type;
    this.time = time;
    this.amount = amount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first null lookup; control then skips the return
    // and reaches the throw with id still naming that child, so a missing type is reported before
    // time or amount are searched.
    missingId: {
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root throws ClassCastException even when
      // all three children exist.
      return new ItemRecordBinding((FrameLayout) rootView, type, time, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
