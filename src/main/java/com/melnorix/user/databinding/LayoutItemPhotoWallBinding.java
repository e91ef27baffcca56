package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Photo wall item under a FrameLayout root: a single image, a RecyclerView list of photos, a
 * footer LinearLayout and a count text.
 */
public final class LayoutItemPhotoWallBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView photoImage;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView countText;

    /**
     * Stores the five views as passed; nothing here checks their types or parents.
     */
    public LayoutItemPhotoWallBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView photoImage, @NonNull RecyclerView photoList,
            @NonNull LinearLayout footerLayout, @NonNull TextView countText) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.photoList = photoList;
        this.footerLayout = footerLayout;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
