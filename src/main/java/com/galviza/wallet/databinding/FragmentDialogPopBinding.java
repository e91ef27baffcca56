/*
 * Wraps a layout whose root is the only view it exposes. inflate inflates fragment_dialog_pop, and
 * bind casts the root to ConstraintLayout without looking up any children.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class FragmentDialogPopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentDialogPopBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Nothing can be missing here, so bind fails only on a null or wrongly typed root.
        return bind(root);
    }

    @NonNull
    public static FragmentDialogPopBinding bind(@NonNull View rootView) {
        // Without this check, casting null would succeed and the constructor would store null. The
        // check fails early with the message rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of another type throws ClassCastException at this cast.
        return new FragmentDialogPopBinding((ConstraintLayout) rootView);
    }
}
