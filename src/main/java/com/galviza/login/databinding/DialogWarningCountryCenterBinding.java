package com.galviza.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root is reachable from this binding.
 */
public final class DialogWarningCountryCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The two TextView arguments are accepted but not kept.
     */
    public DialogWarningCountryCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstView, @NonNull TextView secondView) {
        this.rootView = rootView;
    }
}
