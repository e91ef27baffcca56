/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. With no inflate methods,
 * callers inflate it themselves, and bind just checks the root for null and casts it.
 */
package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class LayoutItemLoginBtn2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutItemLoginBtn2Binding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutItemLoginBtn2Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException unless the root is a ConstraintLayout.
        return new LayoutItemLoginBtn2Binding((ConstraintLayout) rootView);
    }
}
