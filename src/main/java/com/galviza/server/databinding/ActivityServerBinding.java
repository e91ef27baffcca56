package com.galviza.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.address_text;
            GradientColorTextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.restart_button;
            Button restartButton = ViewBindings.findChildViewById(rootView, id);
            if (restartButton == null) {
                break missingId;
            }

            id = R.id.start_button;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.stop_button;
            Button stopButton = ViewBindings.findChildViewById(rootView, id);
            if (stopButton == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            return new ActivityServerBinding((ConstraintLayout) rootView, startButton, stopButton,
                    restartButton, logoImage, statusText, addressText, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
