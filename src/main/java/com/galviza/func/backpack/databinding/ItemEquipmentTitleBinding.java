/*
 * Wraps an equipment section title row: a ConstraintLayout root and the TextView found under
 * tv_title. bind fails with a NullPointerException naming tv_title when that child is absent.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemEquipmentTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    public ItemEquipmentTitleBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemEquipmentTitleBinding bind(@NonNull View rootView) {
        // With a single required child, the id is named directly in the error, so no variable
        // needs to track which lookup failed.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (titleText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast without a check, so a root of another type throws ClassCastException.
        return new ItemEquipmentTitleBinding((ConstraintLayout)rootView, titleText);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
