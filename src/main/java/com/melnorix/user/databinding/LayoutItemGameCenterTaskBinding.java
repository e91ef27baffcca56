package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Holds a FrameLayout root with two images, a LinearLayoutCompat container, an SVGA animation
 * view, and title, subtitle and reward texts.
 */
public final class LayoutItemGameCenterTaskBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final SVGAImageView svgaView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView rewardText;

    /**
     * Stores references only. It does not inflate, search or check them, so the caller must
     * resolve all seven child views first.
     */
    public LayoutItemGameCenterTaskBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
            @NonNull LinearLayoutCompat container, @NonNull SVGAImageView svgaView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView rewardText) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.container = container;
        this.svgaView = svgaView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rewardText = rewardText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
