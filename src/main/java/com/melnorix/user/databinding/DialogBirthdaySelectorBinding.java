/*
 * Holds the cancel and confirm texts and the day, month and year wheel pickers of the
 * dialog_birthday_selector layout. inflate builds the layout, and bind looks up the five children
 * by id in that order. bind passes them to the constructor with the ConstraintLayout root, or
 * throws a NullPointerException naming the first absent id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.wheelPicker.widgets.WheelDayPicker;
import com.galviza.ui_component.widget.wheelPicker.widgets.WheelMonthPicker;
import com.galviza.ui_component.widget.wheelPicker.widgets.WheelYearPicker;
import com.soldaren.melnorix.R;

public final class DialogBirthdaySelectorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * The three pickers have distinct types, so unlike the two texts they cannot be swapped
     * without a compile error.
     */
    @NonNull
    public final WheelDayPicker wheelDatePickerDay;

    @NonNull
    public final WheelMonthPicker wheelDatePickerMonth;

    @NonNull
    public final WheelYearPicker wheelDatePickerYear;

    /**
     * The two TextViews share a type. The first becomes tvCancel and the second tvConfirm, so
     * swapping them silently reverses the buttons.
     */
    public DialogBirthdaySelectorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull WheelDayPicker wheelDayPicker, @NonNull WheelMonthPicker wheelMonthPicker, @NonNull WheelYearPicker wheelYearPicker) {
        this.rootView = constraintLayout;
        this.tvCancel = textView;
        this.tvConfirm = textView2;
        this.wheelDatePickerDay = wheelDayPicker;
        this.wheelDatePickerMonth = wheelMonthPicker;
        this.wheelDatePickerYear = wheelYearPicker;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBirthdaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBirthdaySelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. addView joins the root to parent afterwards only when
        // attachToParent is true, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_birthday_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBirthdaySelectorBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the failure path can name the view that was not found.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.wheel_date_picker_day;
            // A view under wheel_date_picker_day of another class fails the cast to WheelDayPicker
            // on assignment. That raises ClassCastException rather than the absent-view exception.
            WheelDayPicker wheelDatePickerDay = ViewBindings.findChildViewById(rootView, id);
            if (wheelDatePickerDay == null) {
                break missingId;
            }

            id = R.id.wheel_date_picker_month;
            WheelMonthPicker wheelDatePickerMonth = ViewBindings.findChildViewById(rootView, id);
            if (wheelDatePickerMonth == null) {
                break missingId;
            }

            id = R.id.wheel_date_picker_year;
            WheelYearPicker wheelDatePickerYear = ViewBindings.findChildViewById(rootView, id);
            if (wheelDatePickerYear == null) {
                break missingId;
            }

            // The call passes the views in lookup order, which is also the constructor's parameter
            // order.
            return new DialogBirthdaySelectorBinding((ConstraintLayout) rootView, tvCancel,
                    tvConfirm, wheelDatePickerDay, wheelDatePickerMonth, wheelDatePickerYear);
        }
        // Example: a layout without tv_confirm stops after tv_cancel, and the message names
        // tv_confirm; the pickers are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
