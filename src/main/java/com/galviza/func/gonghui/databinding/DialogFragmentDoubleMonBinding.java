/*
 * Inflates the dialog_fragment_double_mon layout and keeps typed references to its cancel and ok
 * text views and its DoubleWeekWheelLayout picker. Both inflate overloads end in bind, which looks
 * up each child by id in turn and builds the binding only when all three are present. Otherwise it
 * throws, naming the first missing id.
 */
package com.galviza.func.gonghui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.wheel.wheelpicker.widght.DoubleWeekWheelLayout;
import com.soldaren.melnorix.R;

public final class DialogFragmentDoubleMonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final DoubleWeekWheelLayout dwwl;

  @NonNull
  public final TextView ok;

  public DialogFragmentDoubleMonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView cancel, @NonNull DoubleWeekWheelLayout dwwl,
      @NonNull TextView ok) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.dwwl = dwwl;
    this.ok = ok;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFragmentDoubleMonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDoubleMonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout parameters. Attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_double_mon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDoubleMonBinding bind(@NonNull View rootView) {
    // id always holds the view currently being looked up, so after a break it names the first
    // missing child. For example, a layout without R.id.dwwl reports that name even though cancel
    // was found.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dwwl;
      DoubleWeekWheelLayout dwwl = ViewBindings.findChildViewById(rootView, id);
      if (dwwl == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new DialogFragmentDoubleMonBinding((ConstraintLayout) rootView, cancel, dwwl,
          ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
