/*
 * Binds fragment_photo_edit, a ConstraintLayout root holding a list, a loading FrameLayout, a
 * ProgressBar and a tip TextView. The root field is named rootView, and getRoot returns it.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentPhotoEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView tvTip;

    /**
     * This is the layout's top view. bind is static and its parameter is also called rootView, so
     * inside bind that name means the incoming view, not this field.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * list comes before loading and progress. The order must match, or the views
     * land in the wrong fields.
     */
    public FragmentPhotoEditBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView list, @NonNull FrameLayout loading, @NonNull ProgressBar progress,
                                    @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.list = list;
        this.loading = loading;
        this.progress = progress;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the rootView field, the same view that bind cast and passed first.
        return rootView;
    }

    @NonNull
    public static FragmentPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent gives the root its layout params without the inflater
        // adding it.
        View root = inflater.inflate(R.layout.fragment_photo_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks run loading, progress, list, tv_tip, while the constructor takes list first.
            // The named arguments below keep each view in its own field.
            id = R.id.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children are found.
            return new FragmentPhotoEditBinding((ConstraintLayout) rootView, list,
                    loading, progress, tvTip);
        }
        // id names the first child not found. For example, a layout without progress reports
        // progress even if tv_tip is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
