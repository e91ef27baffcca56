/*
 * Holds the fragment_photo_preview layout's ConstraintLayout root and one ImageView under iv_menu.
 * Either inflate overload ends in bind, which returns the holder, or throws with the name iv_menu
 * when that child is absent.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentPhotoPreviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMenu;

    public FragmentPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since the addView below
        // dereferences it.
        View root = inflater.inflate(R.layout.fragment_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup covers the whole tree below the root, not only its direct children,
            // because each child's own findViewById searches its subtree.
            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            // The root is cast without a check; if bind is given a root of another class, it fails
            // here.
            return new FragmentPhotoPreviewBinding((ConstraintLayout) rootView, ivMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
