package com.galviza.login.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the main login layout: the root ConstraintLayout and a single login Button.
 */
public final class ActivityLoginMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button loginButton;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public ActivityLoginMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginButton) {
        this.rootView = rootView;
        this.loginButton = loginButton;
    }
}
