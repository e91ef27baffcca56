/*
 * Holds the three required views of dialog_bottom_time_picker under a LinearLayout root. inflate
 * creates the tree and passes it to bind, which finds confirm_tv, timepicker and timepicker_title
 * in that order and throws naming the first one that is missing.
 */
package com.galviza.func.actcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.func.actcenter.widget.EventTimePickerView;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of dialog_bottom_time_picker: title, time wheels and confirm.
 */
public final class DialogBottomTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  /**
   * Typed as EventTimePickerView; if the view with this id is of another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EventTimePickerView timepicker;

  @NonNull
  public final TextView timepickerTitle;

  private DialogBottomTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv, @NonNull EventTimePickerView timepicker, @NonNull TextView timepickerTitle) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.timepicker = timepicker;
    this.timepickerTitle = timepickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below; the inflater itself never attaches, and
    // a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_bottom_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // If timepicker is absent, confirm_tv is found first and the exception names timepicker;
    // timepicker_title is then never looked up.
    missingId: {
      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }
      id = R.id.timepicker;
      EventTimePickerView timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }
      id = R.id.timepicker_title;
      TextView timepickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (timepickerTitle == null) {
        break missingId;
      }
      // Casts the root to LinearLayout, which throws if the layout's top element is another type.
      return new DialogBottomTimePickerBinding((LinearLayout) rootView, confirmTv, timepicker, timepickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
