package com.galviza.message.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views for one user item: a shaped avatar and a divider.
 */
public final class ItemDialogMuiltAccostUserBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final View divider;

    /**
     * Arguments are root, avatar image, then divider. The divider is a plain View with no narrower
     * type.
     */
    public ItemDialogMuiltAccostUserBinding(@NonNull FrameLayout frameLayout,
                                     @NonNull ShapeableImageView shapeableImageView,
                                     @NonNull View view) {
        this.rootView = frameLayout;
        this.avatarImage = shapeableImageView;
        this.divider = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
