/*
 * Wraps the fragment_title_container layout, whose only bound view is its ConstraintLayout root,
 * so bind does no child lookups and just checks and casts the root. The inflate overloads inflate
 * the layout, add it to parent if asked, and delegate to bind.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class FragmentTitleContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentTitleContainerBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTitleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTitleContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_title_container, parent, false);
        // Adding the root here needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTitleContainerBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is rootView when no root is given.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new FragmentTitleContainerBinding((ConstraintLayout) rootView);
    }
}
