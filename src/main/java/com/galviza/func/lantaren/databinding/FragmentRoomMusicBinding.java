package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * Binding for the music panel. Seven AppCompatImageView buttons share one type, so only the field
 * name tells prev, next, play, mode, favorite, list and close apart.
 */
public final class FragmentRoomMusicBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout controlPanel;

    @NonNull
    public final FrameLayout coverFrame;

    @NonNull
    public final AppCompatImageView prevButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final AppCompatImageView modeButton;

    @NonNull
    public final AppCompatImageView favoriteButton;

    @NonNull
    public final AppCompatImageView listButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final MarqueeTextView titleText;

    /**
     * Arguments must match field order exactly. Swapping any two image-button arguments still
     * compiles but wires the wrong button.
     */
    public FragmentRoomMusicBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout controlPanel, @NonNull FrameLayout coverFrame,
            @NonNull AppCompatImageView prevButton, @NonNull AppCompatImageView nextButton,
            @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView modeButton,
            @NonNull AppCompatImageView favoriteButton, @NonNull AppCompatImageView listButton,
            @NonNull AppCompatImageView closeButton, @NonNull SeekBar progressBar,
            @NonNull MarqueeTextView titleText) {
        this.rootView = rootView;
        this.controlPanel = controlPanel;
        this.coverFrame = coverFrame;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.modeButton = modeButton;
        this.favoriteButton = favoriteButton;
        this.listButton = listButton;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    /**
     * Returns the FrameLayout root, not controlPanel or coverFrame.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
