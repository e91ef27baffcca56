package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static ItemDialogMuiltAccostUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dialog_muilt_accost_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogMuiltAccostUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_image;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new ItemDialogMuiltAccostUserBinding((FrameLayout) rootView, avatarImage,
                    divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
