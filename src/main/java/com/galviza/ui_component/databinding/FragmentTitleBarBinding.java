/*
 * Binds the fragment_title_bar layout: a ConstraintLayout root holding a back ImageView and a
 * title TextView. inflate produces the detached tree, attaches it through addView when asked, and
 * passes it to bind. bind looks the children up in a fixed order and builds the holder only when
 * every one is found.
 */
package com.galviza.ui_component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentTitleBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView titleView;

    public FragmentTitleBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView back, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.back = back;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on failure it names the first missing child. If
        // back is absent, the message names R.id.back even when title is also absent.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The title view's resource id is title, while its field is titleView.
            id = R.id.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new FragmentTitleBarBinding((ConstraintLayout) rootView, back, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
