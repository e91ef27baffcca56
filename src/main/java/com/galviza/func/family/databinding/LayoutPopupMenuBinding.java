package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the LinearLayout root and the separator view to callers.
 */
public final class LayoutPopupMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View separator;

    public LayoutPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView transferText,
            @NonNull TextView approvalText,
            @NonNull FrameLayout approval, @NonNull TextView deleteText,
            @NonNull TextView addAdmin,
            @NonNull TextView exit, @NonNull View separator,
            @NonNull TextView edit) {
        this.rootLayout = rootView;
        this.separator = separator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
