/*
 * View binding for the fragment_dialog_bottom_data_picker layout. It holds a DatePickerView and
 * cancel and confirm texts under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind, which resolves the three children in order and builds the binding or throws for the
 * first absent one.
 */
package com.galviza.func.family.databinding;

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

public final class FragmentDialogBottomDataPickerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DatePickerView datePicker;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    /**
     * cancelText and confirmText are both TextViews, so swapping these two arguments compiles but
     * binds each field to the other's view.
     */
    public FragmentDialogBottomDataPickerBinding(@NonNull ConstraintLayout rootLayout, @NonNull DatePickerView datePicker, @NonNull TextView cancelText, @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.datePicker = datePicker;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentDialogBottomDataPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogBottomDataPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params, never attaching directly; attaching
        // happens below when asked, and fails with a null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_bottom_data_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogBottomDataPickerBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is updated before each lookup, so a break leaves id naming the view
        // that was not found.
        missingId: {
            // The picker field is filled from R.id.data_picker.
            id = R.id.data_picker;
            DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            // confirmText is looked up by R.id.tv_save.
            id = R.id.tv_save;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, or the cast throws ClassCastException.
            return new FragmentDialogBottomDataPickerBinding((ConstraintLayout) rootView,
                    datePicker, cancelText, confirmText);
        }
        // For example, if data_picker and tv_cancel are found but tv_save is not, the message
        // names tv_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
