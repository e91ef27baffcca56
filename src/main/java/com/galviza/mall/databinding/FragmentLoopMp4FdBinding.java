package com.galviza.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.mall.fragment.VideoGiftView;

/**
 * A single VideoGiftView inside a FrameLayout root; getRoot returns the frame, not the video view.
 */
public final class FragmentLoopMp4FdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final VideoGiftView videoGiftView;

    public FragmentLoopMp4FdBinding(@NonNull FrameLayout frameLayout, @NonNull VideoGiftView videoGiftView) {
        this.rootFrame = frameLayout;
        this.videoGiftView = videoGiftView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
