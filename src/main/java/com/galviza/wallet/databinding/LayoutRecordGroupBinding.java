/*
 * Inflates layout_record_group, or wraps a copy already inflated, and holds its FrameLayout root
 * with one required TextView and one required ImageView. bind finds both before the private
 * constructor runs.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class LayoutRecordGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ImageView iv;

  private LayoutRecordGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView tv, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.tv = tv;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; adding happens below when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_record_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordGroupBinding bind(@NonNull View rootView) {
    int id;
    // The text view is searched first, so when both children are missing the message names tv and
    // iv is never tried.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast further requires a FrameLayout root.
      return new LayoutRecordGroupBinding((FrameLayout) rootView, tv, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
