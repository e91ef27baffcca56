package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view reference is the root ConstraintLayout returned by getRoot.
 */
public final class FragmentTitleContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentTitleContainerBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
