/*
 * Binds the fragment_call_bottom_dialog layout to typed fields: a ConstraintLayout root holding
 * two AppCompatTextViews and a plain View. Both inflate overloads inflate the layout and pass the
 * root to bind, and callers can also call bind on a root they already hold. bind looks up each
 * child by id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentCallBottomDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    public FragmentCallBottomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView confirmText, @NonNull AppCompatTextView titleText, @NonNull View divider) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCallBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent without
        // adding the view; attaching is a separate step below, so a true attachToParent with a
        // null parent reaches addView on null.
        View root = inflater.inflate(R.layout.fragment_call_bottom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallBottomDialogBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order confirm_text, title_text, divider, and id is overwritten
        // before each one, so a null result leaves id on the missing id for the message below.
        missingId: {
            id = R.id.confirm_text;
            AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.divider;
            // divider is typed as a plain View, so a view of any class under that id passes this
            // lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new FragmentCallBottomDialogBinding((ConstraintLayout) rootView, confirmText,
                    titleText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required divider with ID: ".concat(missingId));
    }
}
