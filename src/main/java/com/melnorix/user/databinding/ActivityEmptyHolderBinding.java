/*
 * Binds the activity_empty_holder layout, whose root FrameLayout must contain a FrameLayout with
 * id fl_content. bind finds that child and builds the binding, or throws naming fl_content.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ActivityEmptyHolderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    /**
     * The first FrameLayout becomes the root and the second becomes flContent.
     */
    public ActivityEmptyHolderBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.flContent = frameLayout2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmptyHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind sees the same root either way. The parent is joined
        // afterwards only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_empty_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmptyHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_content;
            // The lookup covers only the root's descendants, so the root itself cannot serve as
            // fl_content.
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a FrameLayout.
            return new ActivityEmptyHolderBinding((FrameLayout) rootView, flContent);
        }
        // Reached only via the break, with id still set to R.id.fl_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
