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

/**
 * The date picker is stored with its concrete type, so its own methods can be called without a
 * cast.
 */
public final class FragmentDialogBottomCommonDataPickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DatePickerView datePickerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Both text views share a type, so swapping them here still compiles but swaps which view each
     * field names.
     */
    public FragmentDialogBottomCommonDataPickerBinding(@NonNull ConstraintLayout rootView, @NonNull DatePickerView datePickerView, @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.datePickerView = datePickerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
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
            id = R.id.date_picker_view;
            DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
            if (datePickerView == null) {
                break missingId;
            }

            id = R.id.first_text_view;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.second_text_view;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            return new FragmentDialogBottomCommonDataPickerBinding((ConstraintLayout) rootView,
                    datePickerView, firstTextView, secondTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
