/*
 * Holds typed references to a game web screen's views: the root ConstraintLayout, a container
 * frame, a GameWebView, a progress bar and a top spacer. It has no inflate or bind method, so it
 * is built only by calling the constructor with views the caller has already found.
 */
package com.galviza.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.webview.GameWebView;

public final class ActivityGameWebBinding implements ViewBinding {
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
     * Stores each argument as given, with no checks; getRoot later returns the first one.
     */
    public ActivityGameWebBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull GameWebView gameWebView, @NonNull ProgressBar progressBar, @NonNull View view) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.webView = gameWebView;
        this.progressBar = progressBar;
        this.topSpace = view;
    }
}
