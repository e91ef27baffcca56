package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding rooted at a LinearLayoutCompat. rootLayout is its only field and is what getRoot
 * returns.
 */
public final class LayoutItemDebugDeleteCacheBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public LayoutItemDebugDeleteCacheBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
