package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds just a root and one plain View; there is no text view, so no title text is reachable
 * through this binding.
 */
public final class ItemBgdgeTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View view;

    public ItemBgdgeTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View view) {
        this.rootView = rootView;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
