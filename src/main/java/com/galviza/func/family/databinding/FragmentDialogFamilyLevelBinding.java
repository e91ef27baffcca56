/*
 * View binding for the fragment_dialog_family_level layout. It holds a SimplePickerView and cancel
 * and confirm texts under a FrameLayout root. inflate creates the tree and hands it to bind, which
 * resolves the three children in order and either builds the binding or throws for the first one
 * absent.
 */
package com.galviza.func.family.databinding;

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
import top.leefeng.datepicker.SimplePickerView;

public final class FragmentDialogFamilyLevelBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final SimplePickerView levelPicker;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    /**
     * cancelText and confirmText are both TextViews, so their argument order alone decides which
     * field gets which view.
     */
    public FragmentDialogFamilyLevelBinding(@NonNull FrameLayout rootLayout, @NonNull SimplePickerView levelPicker, @NonNull TextView cancelText, @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.levelPicker = levelPicker;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentDialogFamilyLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogFamilyLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params and never attaches during inflation; the manual
        // addView below runs only when attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_family_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogFamilyLevelBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup sets id first, so a break leaves id naming the first absent
        // view.
        missingId: {
            // levelPicker is found by R.id.data_picker, and the cast needs that view to be a
            // SimplePickerView.
            id = R.id.data_picker;
            SimplePickerView levelPicker = ViewBindings.findChildViewById(rootView, id);
            if (levelPicker == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // Requires a FrameLayout root, or the cast throws ClassCastException.
            return new FragmentDialogFamilyLevelBinding((FrameLayout) rootView, levelPicker,
                    cancelText, confirmText);
        }
        // For example, with tv_cancel absent, the message names tv_cancel and tv_save is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
