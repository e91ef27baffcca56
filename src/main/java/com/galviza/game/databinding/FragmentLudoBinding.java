/*
 * Holds typed references to a game fragment's views: a ConstraintLayout root, a FrameLayout game
 * layer, a GameWebView and a progress bar. It has no inflate or bind method, so callers find the
 * views themselves and pass them to the constructor.
 */
package com.galviza.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.webview.GameWebView;

public final class FragmentLudoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout gameLayer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The field is spelled gameWebview with a lower-case v, unlike gameWebView in
     * ActivityGameMainBinding.
     */
    @NonNull
    public final GameWebView gameWebview;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments go root, gameLayer, web view, progress bar. It only assigns, with no null checks.
     */
    public FragmentLudoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull GameWebView gameWebView, @NonNull ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.gameLayer = frameLayout;
        this.gameWebview = gameWebView;
        this.progressBar = progressBar;
    }
}
