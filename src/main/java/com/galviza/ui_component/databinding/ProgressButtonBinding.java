/*
 * Binds an inflated view that holds a ProgressBar under id progress and a TextView under id text.
 * bind keeps the root as a plain View and looks up the two children in that order. It throws with
 * the resource name of the first one missing.
 */
package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ProgressButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView labelView;

    public ProgressButtonBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressButtonBinding bind(@NonNull View rootView) {
        int id;
        // On break, id still holds the id of the failed lookup, which getResourceName turns into
        // the error message.
        missingId: {
            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            // No cast is applied to the root, so a root of any View type is accepted.
            return new ProgressButtonBinding(rootView, progressBar, labelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
