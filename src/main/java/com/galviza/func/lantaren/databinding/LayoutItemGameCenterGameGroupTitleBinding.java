package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Group title row holding an icon and a name inside a LinearLayoutCompat root.
 */
public final class LayoutItemGameCenterGameGroupTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView iconIv;

    @NonNull
    public final AppCompatTextView nameTv;

    /**
     * Unlike the other bindings here, the root comes last, so callers must pass the
     * LinearLayoutCompat third.
     */
    public LayoutItemGameCenterGameGroupTitleBinding(@NonNull AppCompatImageView iconIv,
            @NonNull AppCompatTextView nameTv, @NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
