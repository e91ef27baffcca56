/*
 * Maps fragment_recharge_back_dialog onto three child views and its ConstraintLayout root, which
 * is stored as rootLayout. inflate always ends in bind, which looks the views up by id and passes
 * them in field order. A missing id ends bind with a NullPointerException naming it.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentRechargeBackDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Arguments are positional. titleText and messageText are both TextView and adjacent, so
     * swapping them compiles and binds each to the other's field.
     */
    public FragmentRechargeBackDialogBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage, @NonNull TextView titleText,
            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRechargeBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached result: null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRechargeBackDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. Attaching is done by addView below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_recharge_back_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRechargeBackDialogBinding bind(@NonNull View rootLayout) {
        int id;
        missingId: {
            // Ids do not follow field names: iconImage comes from close, titleText from ok and
            // messageText from tv_exp_r.
            id = R.id.close;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootLayout, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView titleText = ViewBindings.findChildViewById(rootLayout, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_exp_r;
            TextView messageText = ViewBindings.findChildViewById(rootLayout, id);
            if (messageText == null) {
                break missingId;
            }

            // Argument order matches the fields. The ConstraintLayout cast runs only after all
            // three lookups succeed.
            return new FragmentRechargeBackDialogBinding((ConstraintLayout) rootLayout, iconImage,
                    titleText, messageText);
        }
        // Example: with close and ok present but tv_exp_r absent, id holds R.id.tv_exp_r and the
        // message names it.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
