/*
 * Stores a LinearLayout root and two views exactly as passed to its constructor, which is the only
 * way to build it, and returns that root from getRoot.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemFollowInfoV3Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * Nothing here checks that firstView or secondView sit under rootView.
     */
    public LayoutItemFollowInfoV3Binding(@NonNull LinearLayout rootView, @NonNull View firstView,
            @NonNull View secondView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
