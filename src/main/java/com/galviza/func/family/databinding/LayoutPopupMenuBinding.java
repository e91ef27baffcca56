package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Exposes only the LinearLayout root and the separator view to callers.
 */
public final class LayoutPopupMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View separator;

    public LayoutPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView transferText,
            @NonNull TextView approvalText,
            @NonNull FrameLayout approval, @NonNull TextView deleteText,
            @NonNull TextView addAdmin,
            @NonNull TextView exit, @NonNull View separator,
            @NonNull TextView edit) {
        this.rootLayout = rootView;
        this.separator = separator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPopupMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.transfer_text;
            TextView transferText = ViewBindings.findChildViewById(rootView, id);
            if (transferText == null) {
                break missingId;
            }

            id = R.id.approval_text;
            TextView approvalText = ViewBindings.findChildViewById(rootView, id);
            if (approvalText == null) {
                break missingId;
            }

            id = R.id.approval;
            FrameLayout approval = ViewBindings.findChildViewById(rootView, id);
            if (approval == null) {
                break missingId;
            }

            id = R.id.delete_text;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }

            id = R.id.add_admin;
            TextView addAdmin = ViewBindings.findChildViewById(rootView, id);
            if (addAdmin == null) {
                break missingId;
            }

            id = R.id.exit;
            TextView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.edit;
            TextView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            return new LayoutPopupMenuBinding((LinearLayout) rootView, transferText, approvalText,
                    approval, deleteText, addAdmin, exit, separator, edit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
