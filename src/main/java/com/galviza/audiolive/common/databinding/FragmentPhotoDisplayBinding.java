/*
 * Exposes fragment_photo_display as a ConstraintLayout root with an AppCompatImageView and a
 * CircleImageView. inflate creates the root and calls bind, which finds photo_image and then
 * avatar_image and builds the holder only if both exist.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class FragmentPhotoDisplayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView photoImage;

    /**
     * Typed as CircleImageView, so its own methods can be called without a cast.
     */
    @NonNull
    public final CircleImageView avatarImage;

    /**
     * Unlike the sibling bindings, photoImage comes before rootView here; passing the root first
     * does not compile, since the two types differ.
     */
    public FragmentPhotoDisplayBinding(@NonNull AppCompatImageView photoImage, @NonNull ConstraintLayout rootView, @NonNull CircleImageView avatarImage) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.avatarImage = avatarImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPhotoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately gives the root parent-based layout
        // params whether or not it is attached.
        View root = inflater.inflate(R.layout.fragment_photo_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoDisplayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // photo_image is resolved first, so when both ids are absent the exception names
            // photo_image.
            id = R.id.photo_image;
            AppCompatImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // The image view goes first to match the constructor's parameter order; the root cast
            // comes second and requires a ConstraintLayout.
            return new FragmentPhotoDisplayBinding(photoImage, (ConstraintLayout) rootView,
                    avatarImage);
        }
        // The id left by the failed lookup is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
