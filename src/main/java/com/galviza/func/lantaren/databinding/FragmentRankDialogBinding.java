/*
 * Wraps R.layout.fragment_rank_dialog, whose only referenced view is its ConstraintLayout root; no
 * child ids are resolved, so binding never fails because a child is missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class FragmentRankDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public FragmentRankDialogBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, the next addView throws.
        View root = inflater.inflate(R.layout.fragment_rank_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankDialogBinding bind(@NonNull View rootView) {
        // This is the only check bind makes: a null root fails at once with a NullPointerException
        // whose message is "rootView", and a root that is not a ConstraintLayout fails the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentRankDialogBinding((ConstraintLayout) rootView);
    }
}
