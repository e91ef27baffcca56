package com.galviza.message.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding holding just its FrameLayout root; getRoot hands back that same instance.
 */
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
}
