/*
 * View binding for the call end layout: a FrameLayout root that holds a required fl_content
 * FrameLayout. inflate builds the tree unattached, adds it to the parent only on request, and then
 * calls bind. bind throws NullPointerException naming fl_content if that child is missing.
 */
package com.galviza.func.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ActivityCallEndBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    public ActivityCallEndBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.flContent = frameLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCallEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the layout itself; the
        // optional addView below does the attaching instead.
        View root = inflater.inflate(R.layout.activity_call_end, parent, false);
        // When attachToParent is true the parent must be non-null. The one-argument inflate passes
        // null with false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallEndBinding bind(@NonNull View rootView) {
        int id;
        // If findChildViewById returns null, break leaves the block with id still set to
        // fl_content, and control falls to the throw.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout with any other root type throws
            // ClassCastException here.
            return new ActivityCallEndBinding((FrameLayout) rootView, flContent);
        }
        // The resource name, not the raw int, goes into the message, so a missing fl_content is
        // reported by its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
