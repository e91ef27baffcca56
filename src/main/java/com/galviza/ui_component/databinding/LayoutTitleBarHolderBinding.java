/*
 * Wraps a FrameLayout root that needs no child lookups. There is no inflate here, so callers pass
 * an already inflated view to bind.
 */
package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class LayoutTitleBarHolderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public LayoutTitleBarHolderBinding(@NonNull FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static LayoutTitleBarHolderBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; a root that is not a FrameLayout fails
        // at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutTitleBarHolderBinding((FrameLayout) rootView);
    }
}
