package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentRoomMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomMusicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.control_panel;
            ConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
            if (controlPanel == null) {
                break missingId;
            }

            id = R.id.cover_frame;
            FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
            if (coverFrame == null) {
                break missingId;
            }

            id = R.id.prev_button;
            AppCompatImageView prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.next_button;
            AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.play_button;
            AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.mode_button;
            AppCompatImageView modeButton = ViewBindings.findChildViewById(rootView, id);
            if (modeButton == null) {
                break missingId;
            }

            id = R.id.favorite_button;
            AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.list_button;
            AppCompatImageView listButton = ViewBindings.findChildViewById(rootView, id);
            if (listButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentRoomMusicBinding((FrameLayout) rootView, controlPanel, coverFrame,
                    prevButton, nextButton, playButton, modeButton, favoriteButton, listButton,
                    closeButton, progressBar, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
