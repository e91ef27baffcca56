package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ProgressBar with a label TextView under one root view; getRoot returns that root, not
 * either child.
 */
public final class ProgressButtonBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView labelView;

    public ProgressButtonBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull TextView labelView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
