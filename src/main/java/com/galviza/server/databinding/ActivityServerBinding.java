package com.galviza.server.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientColorTextView;

/**
 * View binding for the server screen. Every view is required and held in a public final field, so
 * callers never need a null check.
 */
public final class ActivityServerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GradientColorTextView addressText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Button restartButton;

    @NonNull
    public final Button startButton;

    @NonNull
    public final Button stopButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView hintText;

    /**
     * The views are handed in already found; this constructor only stores them and does no lookup
     * of its own.
     */
    public ActivityServerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Button startButton, @NonNull Button stopButton,
                                 @NonNull Button restartButton, @NonNull ImageView logoImage,
                                 @NonNull TextView statusText, @NonNull GradientColorTextView addressText,
                                 @NonNull TextView hintText
    ) {
        this.rootView = rootView;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.restartButton = restartButton;
        this.logoImage = logoImage;
        this.statusText = statusText;
        this.addressText = addressText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The constraint layout holding every other view in this binding.
        return this.rootView;
    }
}
