package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the delete cache screen: root, close image and content layout.
 */
public final class DeleteCacheActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * Each argument is stored unchanged in the field of the same name.
     */
    public DeleteCacheActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeImageView,
            @NonNull LinearLayoutCompat contentLayout) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
