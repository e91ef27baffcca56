/*
 * View binding for the fragment_family_task layout: a LinearLayout root holding a loading
 * ProgressBar, a RecyclerView and a ScrollView. inflate builds the tree and passes it to bind,
 * which resolves progress_bar_loading, recycle_view and scroll_view in that order and throws for
 * the first one absent. Nothing here decides which of these views is shown.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentFamilyTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar progressBarLoading;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final ScrollView scrollView;

    /**
     * progressBarLoading, recycleView and scrollView differ in type, so their arguments cannot be swapped
     * silently.
     */
    public FragmentFamilyTaskBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView recycleView, @NonNull ScrollView scrollView) {
        this.rootLayout = rootLayout;
        this.progressBarLoading = progressBarLoading;
        this.recycleView = recycleView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only supplies layout params, and the addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_family_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyTaskBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is set before each lookup, so a break leaves id naming the first view
        // not found.
        missingId: {
            id = R.id.progress_bar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or the cast throws ClassCastException.
            return new FragmentFamilyTaskBinding((LinearLayout) rootView, progressBarLoading, recycleView,
                    scrollView);
        }
        // For example, with the progress bar found but recycle_view missing, the message names
        // recycle_view and scroll_view is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
