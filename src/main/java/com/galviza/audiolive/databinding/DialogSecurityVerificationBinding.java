/*
 * Binds the dialog_security_verification layout to typed fields: four child views under a
 * FrameLayout root. Only the three-argument inflate is defined here, so callers always pass a
 * parent argument, which may be null. bind resolves the views by id in constructor order and
 * throws NullPointerException for the first one missing.
 */
package com.galviza.audiolive.databinding;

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

public final class DialogSecurityVerificationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View ivClose;

    @NonNull
    public final View bgRight;

    @NonNull
    public final View dividerHorizontal;

    @NonNull
    public final TextView tvVerify;

    /**
     * Parameters follow bind's lookup order and are stored unchecked.
     */
    public DialogSecurityVerificationBinding(@NonNull FrameLayout rootView, @NonNull View ivClose,
            @NonNull View bgRight, @NonNull View dividerHorizontal, @NonNull TextView tvVerify) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.bgRight = bgRight;
        this.dividerHorizontal = dividerHorizontal;
        this.tvVerify = tvVerify;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * attachToRoot stays false so the inflater returns the layout root; with attachToParent true
     * the root is added by addView, which needs a non-null parent.
     */
    @NonNull
    public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_security_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSecurityVerificationBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null lookup breaks out with id still naming it, and the throw below
        // turns it into a message.
        missingId: {
            id = R.id.iv_close;
            View ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.bg_right;
            View bgRight = ViewBindings.findChildViewById(rootView, id);
            if (bgRight == null) {
                break missingId;
            }

            id = R.id.divider_horizontal;
            View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (dividerHorizontal == null) {
                break missingId;
            }

            id = R.id.tv_verify;
            TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            // All four views were found; the root must be a FrameLayout for this cast to succeed.
            return new DialogSecurityVerificationBinding((FrameLayout) rootView, ivClose, bgRight,
                    dividerHorizontal, tvVerify);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
