package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

/**
 * Eight views, none created here; firstView and secondView are untyped Views and the two text
 * views share a type, so argument order alone decides identity.
 */
public final class FragmentSelectGenderBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final ProgressButton progressButton;

    @NonNull
    public final View secondView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    /**
     * The progress button keeps its ProgressButton type so its own methods need no cast. The outer
     * root and the inner frameLayout are distinct fields.
     */
    public FragmentSelectGenderBinding(@NonNull FrameLayout rootView, @NonNull View firstView, @NonNull AppCompatTextView firstTextView, @NonNull ProgressButton progressButton, @NonNull View secondView, @NonNull AppCompatTextView secondTextView, @NonNull FrameLayout frameLayout, @NonNull LinearLayoutCompat linearLayout) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.firstTextView = firstTextView;
        this.progressButton = progressButton;
        this.secondView = secondView;
        this.secondTextView = secondTextView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
