/*
 * View binding for the fragment_phone_bound layout, which has a root ConstraintLayout, two
 * TextViews and a ProgressButton. inflate inflates the layout and calls bind. bind finds the three
 * children by id and throws a NullPointerException that names the first one missing.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentPhoneBoundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final ProgressButton submitButton;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public FragmentPhoneBoundBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton submitButton, @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @NonNull
    public static FragmentPhoneBoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneBoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater is told not to attach, it returns the layout root. A true
        // attachToParent adds the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_phone_bound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneBoundBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // firstLabel comes from the name id and secondLabel from tv_tip, so the field names do
            // not match the layout ids.
            id = R.id.name;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // submitButton is bound to the change_password id, not to a btn_next id.
            id = R.id.change_password;
            ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // submitButton is passed before the two labels, following constructor order rather
            // than lookup order.
            return new FragmentPhoneBoundBinding((ConstraintLayout) rootView, submitButton,
                    firstLabel, secondLabel);
        }
        // The stored id of the missing view is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
