package com.galviza.ui_component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root; getRoot hands back the same ConstraintLayout passed to the
 * constructor.
 */
public final class ActivityUiComponentMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityUiComponentMainBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
