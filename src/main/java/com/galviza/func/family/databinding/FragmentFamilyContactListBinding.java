package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;

/**
 * Final references to the progress bar and refreshable list of one inflated layout.
 */
public final class FragmentFamilyContactListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SweetRefreshRecyclerView contactList;

    public FragmentFamilyContactListBinding(@NonNull FrameLayout rootFrame, @NonNull ProgressBar progressBar, @NonNull SweetRefreshRecyclerView contactList) {
        this.rootFrame = rootFrame;
        this.progressBar = progressBar;
        this.contactList = contactList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer FrameLayout, not contactList.
        return rootFrame;
    }

}
