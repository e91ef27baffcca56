package com.galviza.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.webview.GameWebView;

/**
 * Same fields and argument order as ActivityGameWebBinding; getRoot returns the ConstraintLayout
 * root.
 */
public final class DialogGamePlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View topSpace;
    @NonNull
    public final GameWebView webView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments go root, container, web view, progress bar, top space. The last parameter accepts
     * any View, so passing the wrong one still compiles.
     */
    public DialogGamePlayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull GameWebView gameWebView, @NonNull ProgressBar progressBar, @NonNull View view) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.webView = gameWebView;
        this.progressBar = progressBar;
        this.topSpace = view;
    }
}
