package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the FrameLayout root to callers.
 */
public final class LayoutPopWindowItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public LayoutPopWindowItemBinding(@NonNull FrameLayout rootView, @NonNull TextView view) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
