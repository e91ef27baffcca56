package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Only constructed directly; nothing here checks that photo and nameText are children of rootView,
 * so the caller must pass matching views.
 */
public final class ItemPhotoWallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView photo;

    @NonNull
    public final TextView nameText;

    public ItemPhotoWallBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView photo,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.photo = photo;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
