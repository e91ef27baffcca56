/*
 * Wraps one inflated dialog layout. inflate creates the tree from fragment_ari_coin_dialog, bind
 * finds four views in it by id, and the constructor keeps them together with the root. Only the
 * three-argument inflate exists here.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentAriCoinDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final TextView labelText;

    public FragmentAriCoinDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull TextView firstText,
            @NonNull AppCompatTextView valueText, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAriCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root take layout params from it, but attachToRoot is false.
        // Attaching is done by addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ari_coin_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both the inflate path and a direct bind call go through the same lookups and the same
        // failure.
        return bind(root);
    }

    @NonNull
    public static FragmentAriCoinDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Ids do not follow field names: iconImage comes from close, firstText from ok,
            // valueText from tv_exp and labelText from tv_exp_r.
            id = R.id.close;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.tv_exp;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.tv_exp_r;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Argument order matches constructor and field order, so each view lands in its own
            // field.
            return new FragmentAriCoinDialogBinding((ConstraintLayout) rootView, iconImage,
                    firstText, valueText, labelText);
        }
        // id is the last one tried. Every earlier lookup succeeded, so it is the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
