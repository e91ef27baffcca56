package com.galviza.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.mall.fragment.VideoGiftView;

/**
 * Holds both an SvgaView and a VideoGiftView under one FrameLayout root, along with a progress
 * bar.
 */
public final class FragmentPreviewMp4Binding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final SvgaView svgaView;
    @NonNull
    public final VideoGiftView videoGiftView;

    /**
     * Argument order is frame, progress bar, SVGA view, then video view; getRoot returns the
     * frame.
     */
    public FragmentPreviewMp4Binding(@NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar, @NonNull SvgaView svgaView, @NonNull VideoGiftView videoGiftView) {
        this.rootFrame = frameLayout;
        this.progressBar = progressBar;
        this.svgaView = svgaView;
        this.videoGiftView = videoGiftView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
