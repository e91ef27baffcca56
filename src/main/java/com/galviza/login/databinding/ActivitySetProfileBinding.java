package com.galviza.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Typed references to the set-profile screen's views, including a fragment container and an avatar
 * image.
 */
public final class ActivitySetProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CircleImageView avatarImageView;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final AppCompatImageView iconImageView;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressButton submitButton;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView titleTextView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Argument order differs from field order. The four TextView arguments share a type, so a swap
     * among firstLabel, secondLabel and titleTextView compiles but binds the wrong view.
     */
    public ActivitySetProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatarImageView, @NonNull ProgressButton submitButton, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull EditText inputEditText, @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView imageView, @NonNull AppCompatImageView iconImageView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.avatarImageView = avatarImageView;
        this.submitButton = submitButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.inputEditText = inputEditText;
        this.fragmentContainer = fragmentContainer;
        this.imageView = imageView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }
}
