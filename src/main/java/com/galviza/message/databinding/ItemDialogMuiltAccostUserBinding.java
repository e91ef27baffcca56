/*
 * Binds the item_dialog_muilt_accost_user layout, a FrameLayout root holding a ShapeableImageView
 * header and an ivSelect view. inflate inflates the layout without attaching, optionally adds it
 * to the parent, and passes it to bind. bind requires both children and reports the first one
 * absent by resource name.
 */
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
 * Views for one user item: a shaped avatar and a ivSelect.
 */
public final class ItemDialogMuiltAccostUserBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ShapeableImageView ivHeader;
    @NonNull
    public final View ivSelect;

    /**
     * Arguments are root, avatar image, then ivSelect. The ivSelect is a plain View with no narrower
     * type.
     */
    public ItemDialogMuiltAccostUserBinding(@NonNull FrameLayout frameLayout,
                                     @NonNull ShapeableImageView shapeableImageView,
                                     @NonNull View view) {
        this.rootView = frameLayout;
        this.ivHeader = shapeableImageView;
        this.ivSelect = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogMuiltAccostUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. Attaching when
        // attachToParent is true happens explicitly and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dialog_muilt_accost_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogMuiltAccostUserBinding bind(@NonNull View rootView) {
        // Set before each search so a break leaves it on the missing view. iv_header is checked
        // before iv_select, so a layout lacking both reports iv_header.
        int id;
        missingId: {
            id = R.id.iv_header;
            ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_select;
            View ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise this cast throws ClassCastException even
            // though both children were found.
            return new ItemDialogMuiltAccostUserBinding((FrameLayout) rootView, ivHeader,
                    ivSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
