package com.galviza.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.mall.fragment.VideoGiftView;

/**
 * Same shape as FragmentPreviewMp4Binding but without the SvgaView: a frame root, a progress bar
 * and a video view.
 */
public final class FragmentPreviewMp4FdBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final VideoGiftView videoGiftView;

    public FragmentPreviewMp4FdBinding(@NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar, @NonNull VideoGiftView videoGiftView) {
        this.rootFrame = frameLayout;
        this.progressBar = progressBar;
        this.videoGiftView = videoGiftView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
