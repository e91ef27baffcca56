package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike most bindings here, the root view is kept in a field named rootView, not root.
 */
public final class FragmentPhotoEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * photoList comes before loadingContainer and progress. The order must match, or the views
     * land in the wrong fields.
     */
    public FragmentPhotoEditBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView photoList, @NonNull FrameLayout loadingContainer, @NonNull ProgressBar progress,
                                    @NonNull TextView saveText) {
        this.rootView = rootView;
        this.photoList = photoList;
        this.loadingContainer = loadingContainer;
        this.progress = progress;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout passed as the first argument.
        return rootView;
    }
}
