package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Photo editing item: a FrameLayout stacking an overlay view, a RecyclerView of photos and a hint
 * text. Views are supplied whole to the constructor.
 */
public final class LayoutItemPhotoEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final TextView hintText;

    public LayoutItemPhotoEditBinding(@NonNull FrameLayout rootView, @NonNull View overlayView,
            @NonNull RecyclerView photoList, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.photoList = photoList;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
