/*
 * View binding for the fragment_family_contact_list layout: a FrameLayout root holding a loading
 * ProgressBar and a SweetRefreshRecyclerView. inflate builds the tree and bind resolves the two
 * children in that order, throwing for the first one absent. Both fields are final and set once in
 * the constructor.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class FragmentFamilyContactListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final SweetRefreshRecyclerView srrv;

    /**
     * The three arguments differ in type, so a reordering fails to compile rather than mixing up
     * fields.
     */
    public FragmentFamilyContactListBinding(@NonNull FrameLayout rootFrame, @NonNull ProgressBar progressBarLoading, @NonNull SweetRefreshRecyclerView srrv) {
        this.rootFrame = rootFrame;
        this.progressBarLoading = progressBarLoading;
        this.srrv = srrv;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer FrameLayout, not srrv.
        return rootFrame;
    }

    @NonNull
    public static FragmentFamilyContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only supplies layout params, and the addView below runs
        // only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_family_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyContactListBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is set before each lookup, so a break leaves id naming the first view
        // not found.
        missingId: {
            id = R.id.progress_bar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.srrv;
            SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
            if (srrv == null) {
                break missingId;
            }

            // Requires a FrameLayout root, or the cast throws ClassCastException.
            return new FragmentFamilyContactListBinding((FrameLayout) rootView, progressBarLoading,
                    srrv);
        }
        // For example, if progress_bar_loading is present but srrv is absent, the message names
        // srrv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
