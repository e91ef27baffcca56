package com.galviza.func.match.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Its only view is the root FrameLayout, which getRoot returns.
 */
public final class ActivityAudioChatBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public ActivityAudioChatBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
