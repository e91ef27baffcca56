package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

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

    @NonNull
    public static DeleteCacheActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_image_view;
            AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new DeleteCacheActivityBinding((ConstraintLayout) rootView, closeImageView,
                    contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
