package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the root layout. No child view is exposed, so any content has to be reached through
 * getRoot().
 */
public final class FragmentRankDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public FragmentRankDialogBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
