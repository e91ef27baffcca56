/*
 * Wraps the fragment_dialog_bottom_common_data_picker layout, exposing its ConstraintLayout root,
 * a DatePickerView and two TextViews. Both inflate overloads end in bind, which finds the date
 * picker, then confirm_text, then title_text, and builds the holder only when all three are
 * present. A caller that already holds the inflated root can call bind directly.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import top.leefeng.datepicker.DatePickerView;

public final class FragmentDialogBottomCommonDataPickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DatePickerView datePicker;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView titleText;

    public FragmentDialogBottomCommonDataPickerBinding(@NonNull ConstraintLayout rootView, @NonNull DatePickerView datePicker, @NonNull TextView confirmText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.confirmText = confirmText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDialogBottomCommonDataPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogBottomCommonDataPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only shapes the root's layout params here; the root joins
        // parent below, and only if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dialog_bottom_common_data_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogBottomCommonDataPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches beneath rootView, not rootView itself, and its generic
            // result is cast to the declared type, so a view with this id but of another class
            // fails with ClassCastException rather than returning null.
            id = R.id.date_picker;
            DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentDialogBottomCommonDataPickerBinding((ConstraintLayout) rootView,
                    datePicker, confirmText, titleText);
        }
        // getResourceName turns the int id into its package:type/entry string for the message; an
        // id unknown to these resources would raise Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
