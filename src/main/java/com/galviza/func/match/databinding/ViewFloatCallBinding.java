package com.galviza.func.match.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

public final class ViewFloatCallBinding implements ViewBinding {

    @NonNull
    public final SvgaView animationView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arguments arrive as root, close button, animation view and duration text, which differs
     * from the field order. The SvgaView goes third.
     */
    public ViewFloatCallBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull SvgaView svgaView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.closeButton = appCompatImageView;
        this.animationView = svgaView;
        this.durationText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
