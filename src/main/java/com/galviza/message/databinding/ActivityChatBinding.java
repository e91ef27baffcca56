/*
 * Binds the activity_chat layout, whose root is a FrameLayout with no child views held here, so
 * binding only checks the root and casts it.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

public final class ActivityChatBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public ActivityChatBinding(@NonNull FrameLayout rootview) {
        this.rootView = rootview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout's params still come from parent. Attaching is
        // done by hand below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout throws ClassCastException here.
        return new ActivityChatBinding((FrameLayout) rootView);
    }
}
