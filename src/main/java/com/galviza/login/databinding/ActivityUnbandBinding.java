package com.galviza.login.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Typed references to the unbind screen's views, with the title bar kept as a nested binding.
 */
public final class ActivityUnbandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final LayoutTitleBarHolderBinding titleBar;
    @NonNull
    public final ProgressButton submitButton;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Argument order: image, message, title bar, subtitle, then button. Message and subtitle share
     * a type, so swapping them compiles unnoticed.
     */
    public ActivityUnbandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView messageTextView, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull TextView subtitleTextView, @NonNull ProgressButton submitButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.messageTextView = messageTextView;
        this.titleBar = titleBar;
        this.subtitleTextView = subtitleTextView;
        this.submitButton = submitButton;
    }
}
