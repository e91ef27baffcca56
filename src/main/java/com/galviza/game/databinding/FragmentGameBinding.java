package com.galviza.game.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the root FrameLayout; with no child fields, getRoot is the only access.
 */
public final class FragmentGameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public FragmentGameBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }
}
