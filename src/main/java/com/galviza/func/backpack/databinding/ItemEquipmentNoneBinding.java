/*
 * Verifies that a row has card_view, iv_pic, tv_name and tv_time children, then keeps only the
 * root ConstraintLayout. The children are looked up solely to confirm they exist. The binding is
 * built from an already inflated root through bind.
 */
package com.galviza.func.backpack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemEquipmentNoneBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemEquipmentNoneBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemEquipmentNoneBinding bind(@NonNull View rootView) {
        // i holds the id of the child being looked up, reported if it is missing
        int i = R.id.card_view;
        // The nested checks stop at the first absent child. For example, if iv_pic is absent, i
        // holds R.id.iv_pic, and tv_name and tv_time are never looked up.
        if (ViewBindings.findChildViewById(rootView, R.id.card_view) != null) {
            i = R.id.iv_pic;
            if (ViewBindings.findChildViewById(rootView, R.id.iv_pic) != null) {
                i = R.id.tv_name;
                if (ViewBindings.findChildViewById(rootView, R.id.tv_name) != null) {
                    i = R.id.tv_time;
                    if (ViewBindings.findChildViewById(rootView, R.id.tv_time) != null) {
                        // The root is cast without a check, so only a ConstraintLayout root builds
                        // the binding.
                        return new ItemEquipmentNoneBinding((ConstraintLayout)rootView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
