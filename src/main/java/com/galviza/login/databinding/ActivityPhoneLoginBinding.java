package com.galviza.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that exposes only the root ConstraintLayout, which getRoot returns.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
