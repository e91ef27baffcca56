/*
 * Binds the layout_item_photo_wall layout, a FrameLayout root with an arrow image, a RecyclerView,
 * a LinearLayout and a TextView. inflate builds the tree and passes its root to bind. bind finds
 * iv_arrow, list, no_photo and tv_right in order and builds the binding only if all four exist;
 * otherwise a NullPointerException names the first missing id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemPhotoWallBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout noPhoto;

    @NonNull
    public final TextView tvRight;

    public LayoutItemPhotoWallBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivArrow, @NonNull RecyclerView list,
            @NonNull LinearLayout noPhoto, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.list = list;
        this.noPhoto = noPhoto;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root is returned unattached.
     */
    @NonNull
    public static LayoutItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params at inflate time; attaching waits for the flag
        // below.
        View root = inflater.inflate(R.layout.layout_item_photo_wall, parent, false);
        // Needs a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPhotoWallBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. If no_photo is missing, id keeps R.id.no_photo and
        // tv_right is never searched.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.no_photo;
            LinearLayout noPhoto = ViewBindings.findChildViewById(rootView, id);
            if (noPhoto == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws a ClassCastException here.
            return new LayoutItemPhotoWallBinding((FrameLayout) rootView, ivArrow, list,
                    noPhoto, tvRight);
        }
        // The resource name of the first missing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
