package com.galviza.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One ImageView inside a FrameLayout root, which getRoot returns.
 */
public final class FragmentWealthPreviewBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout rootFrame;

    public FragmentWealthPreviewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
        this.rootFrame = frameLayout;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
