package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Both views are FrameLayouts, so only argument order tells them apart.
 */
public final class ActivityEmptyHolderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout wrapper;

    /**
     * The first FrameLayout becomes the root and the second becomes wrapper.
     */
    public ActivityEmptyHolderBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.wrapper = frameLayout2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
