/*
 * Gives typed access to the fragment_wealth_preview layout: a FrameLayout root holding one
 * ImageView found by ID iv_close. inflate creates the tree, optionally adds it to the parent, and
 * calls bind. bind returns the binding or throws NullPointerException naming iv_close when that
 * child is absent.
 */
package com.galviza.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentWealthPreviewBinding implements ViewBinding {
    /**
     * Bound to the view with ID iv_close.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout rootFrame;

    public FragmentWealthPreviewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {
        this.rootFrame = frameLayout;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }

    @NonNull
    public static FragmentWealthPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWealthPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a non-null parent only supplies layout params, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_wealth_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWealthPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // rootFrame is the root itself, cast rather than found by ID; a top view that is not a
            // FrameLayout throws ClassCastException.
            return new FragmentWealthPreviewBinding((FrameLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
