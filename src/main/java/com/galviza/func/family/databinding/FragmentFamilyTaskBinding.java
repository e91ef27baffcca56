package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RecyclerView alongside a ScrollView; getRoot returns the LinearLayout, not the
 * ScrollView.
 */
public final class FragmentFamilyTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView taskList;
    @NonNull
    public final ScrollView scrollView;

    /**
     * progressBar, taskList and scrollView differ in type, so their arguments cannot be swapped
     * silently.
     */
    public FragmentFamilyTaskBinding(@NonNull LinearLayout rootLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView taskList, @NonNull ScrollView scrollView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.taskList = taskList;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
