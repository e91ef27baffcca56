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

/**
 * Holds a date wheel between two text views under a constraint root. All fields are set once in
 * the constructor, and getRoot returns that root.
 */
public final class DialogFragmentDoubleMonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final DoubleWeekWheelLayout dateWheel;

  @NonNull
  public final TextView rightText;

  public DialogFragmentDoubleMonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView leftText, @NonNull DoubleWeekWheelLayout dateWheel,
      @NonNull TextView rightText) {
    this.rootLayout = rootLayout;
    this.leftText = leftText;
    this.dateWheel = dateWheel;
    this.rightText = rightText;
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
    View root = inflater.inflate(R.layout.dialog_fragment_double_mon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDoubleMonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.date_wheel;
      DoubleWeekWheelLayout dateWheel = ViewBindings.findChildViewById(rootView, id);
      if (dateWheel == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new DialogFragmentDoubleMonBinding((ConstraintLayout) rootView, leftText, dateWheel,
          rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
