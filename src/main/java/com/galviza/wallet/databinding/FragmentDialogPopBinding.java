package com.galviza.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout where the root ConstraintLayout is the only view held.
 */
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
}
