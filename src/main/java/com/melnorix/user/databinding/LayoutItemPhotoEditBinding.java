/*
 * Binds the layout_item_photo_edit layout, a FrameLayout root holding a plain View, a RecyclerView
 * and a TextView. Both inflate overloads lead to bind. bind finds overlay_view, list and tv_right
 * in that order and builds the binding only when all three are present; a missing id ends in a
 * NullPointerException that names it.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemPhotoEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView tvRight;

    public LayoutItemPhotoEditBinding(@NonNull FrameLayout rootView, @NonNull View overlayView,
            @NonNull RecyclerView list, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.list = list;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * No parent: the root gets no parent-derived layout params and stays unattached.
     */
    @NonNull
    public static LayoutItemPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_photo_edit, parent, false);
        // With attachToParent true, a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws with the root already in parent.
        return bind(root);
    }

    @NonNull
    public static LayoutItemPhotoEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // When several ids are absent, the first in this order is the one reported.
            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; another type throws a ClassCastException.
            return new LayoutItemPhotoEditBinding((FrameLayout) rootView, overlayView, list,
                    tvRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
