/*
 * Gives typed access to the two children of the item_photo_wall layout, a CircleImageView named iv
 * and a TextView named status, under a ConstraintLayout root. inflate creates the layout, attaches
 * it when asked, and passes it to bind. bind finds both children or throws a NullPointerException
 * naming the missing one.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Only constructed directly; nothing here checks that iv and status are children of rootView,
 * so the caller must pass matching views.
 */
public final class ItemPhotoWallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView iv;

    @NonNull
    public final TextView status;

    public ItemPhotoWallBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView iv,
            @NonNull TextView status) {
        this.rootView = rootView;
        this.iv = iv;
        this.status = status;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, is what bind receives.
        View root = inflater.inflate(R.layout.item_photo_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoWallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv;
            CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout, even when both
            // children were found.
            return new ItemPhotoWallBinding((ConstraintLayout) rootView, iv, status);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
