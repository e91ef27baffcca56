package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class FragmentPhotoDisplayBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CircleImageView circleImageView;

    /**
     * Unlike the sibling bindings, imageView comes before rootView here; passing the root first
     * does not compile, since the two types differ.
     */
    public FragmentPhotoDisplayBinding(@NonNull AppCompatImageView imageView, @NonNull ConstraintLayout rootView, @NonNull CircleImageView circleImageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.circleImageView = circleImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
