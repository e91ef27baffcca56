package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and the FrameLayout that hosts the content fragment.
 */
public final class FragmentMeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentFragmentContainer;

    /**
     * Both arguments are stored unchanged.
     */
    public FragmentMeBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFragmentContainer) {
        this.rootView = rootView;
        this.contentFragmentContainer = contentFragmentContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
