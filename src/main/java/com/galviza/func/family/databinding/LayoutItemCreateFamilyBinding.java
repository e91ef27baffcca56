/*
 * Holds only the ConstraintLayout root of the create-family item; no child views are bound by id.
 */
package com.galviza.func.family.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

/**
 * <p>
 * 创建家族
 * </p>
 */
public final class LayoutItemCreateFamilyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutItemCreateFamilyBinding(@NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutItemCreateFamilyBinding bind(@NonNull View rootView) {
        // This is the only check bind makes. A null root throws NullPointerException with the
        // message rootView, and a root that is not a ConstraintLayout fails the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutItemCreateFamilyBinding((ConstraintLayout) rootView);
    }
}
