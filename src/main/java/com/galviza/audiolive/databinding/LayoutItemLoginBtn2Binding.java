package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view reference is the root ConstraintLayout, returned unchanged by getRoot.
 */
public final class LayoutItemLoginBtn2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutItemLoginBtn2Binding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
