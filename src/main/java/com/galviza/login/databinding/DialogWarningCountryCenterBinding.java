/*
 * View binding for the dialog_warning_country_center layout, which has a root ConstraintLayout and
 * two TextViews. inflate inflates the layout and calls bind. bind finds both text views by id and
 * throws a NullPointerException that names whichever it cannot find first.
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

import com.soldaren.melnorix.R;

public final class DialogWarningCountryCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvCountryName;

    public DialogWarningCountryCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCountry, @NonNull TextView tvCountryName) {
        this.rootView = rootView;
        this.tvCountry = tvCountry;
        this.tvCountryName = tvCountryName;
    }

    @NonNull
    public static DialogWarningCountryCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWarningCountryCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root. Attaching is then done by hand and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_warning_country_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWarningCountryCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_country;
            // The local firstView holds tv_country and secondView holds tv_country_name. The
            // constructor stores them in that same order.
            TextView firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.tv_country_name;
            TextView secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            // Both arguments are TextViews, so swapping them compiles but puts each view in the
            // wrong field.
            return new DialogWarningCountryCenterBinding((ConstraintLayout) rootView, firstView,
                    secondView);
        }
        // The id that failed is turned into its resource name so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
