package com.galviza.game.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root and one Button; getRoot returns the root.
 */
public final class ActivityWebTestBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ActivityWebTestBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Button button) {
        this.rootView = constraintLayout;
        this.button = button;
    }
}
