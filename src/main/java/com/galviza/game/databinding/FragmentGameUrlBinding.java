/*
 * Holds typed references to a URL game view: a ConstraintLayout root, a GameWebView and a progress
 * bar. It has no inflate or bind method, so instances come only from the constructor.
 */
package com.galviza.game.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.webview.GameWebView;

public final class FragmentGameUrlBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final GameWebView webView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Stores the arguments without checks; the web view comes before the progress bar in the
     * parameter list.
     */
    public FragmentGameUrlBinding(@NonNull ConstraintLayout constraintLayout, @NonNull GameWebView gameWebView, @NonNull ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.webView = gameWebView;
        this.progressBar = progressBar;
    }
}
