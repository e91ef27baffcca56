/*
 * View binding for the audio chat activity layout, whose root is a FrameLayout and which exposes
 * no child views. inflate builds the view tree without attaching it, adds it to the parent only
 * when asked, and then lets bind wrap it. The one-argument inflate passes a null parent and no
 * attachment.
 */
package com.galviza.func.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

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

    @NonNull
    public static ActivityAudioChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so root is the inflated layout itself rather
        // than the parent; attaching happens through addView below.
        View root = inflater.inflate(R.layout.activity_audio_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioChatBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored, and getRoot would then
        // return null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityAudioChatBinding((FrameLayout) rootView);
    }
}
