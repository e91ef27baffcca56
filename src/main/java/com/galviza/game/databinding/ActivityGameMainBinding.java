/*
 * Holds typed references to the views of the activity_game_main layout. inflate looks up each
 * required child by id and throws with that id's resource name if one is absent. The one
 * GameWebView it finds fills three fields, so all three reach the same instance.
 */
package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.webview.GameWebView;

public final class ActivityGameMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout gameLayer;
    @NonNull
    public final GameWebView gameWebView;
    /** The game web view under the names the dispatchers' cases read. */
    @NonNull
    public final GameWebView webviewGame;
    @NonNull
    public final GameWebView webView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View viewTopSpace;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    public ActivityGameMainBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull GameWebView gameWebView, @NonNull ProgressBar progressBar, @NonNull View view) {
        this.rootView = constraintLayout;
        this.gameLayer = frameLayout;
        this.gameWebView = gameWebView;
        this.webviewGame = gameWebView;
        this.webView = gameWebView;
        this.progressBar = progressBar;
        this.viewTopSpace = view;
    }

    @NonNull
    public static ActivityGameMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and without attaching, so the caller must place
        // getRoot in a hierarchy itself. The root's layout params are not resolved against any
        // parent.
        View view = layoutInflater.inflate(R.layout.activity_game_main, null, false);
        // i holds the id being looked up before each lookup, so the failure message names that
        // view. For example, a missing progress bar leaves i at R.id.progress_bar.
        int i = R.id.game_layer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.game_layer);
        if (frameLayout != null) {
            i = R.id.game_webview;
            GameWebView gameWebView2 = (GameWebView) ViewBindings.findChildViewById(view, R.id.game_webview);
            if (gameWebView2 != null) {
                i = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                if (progressBar != null) {
                    i = R.id.view_top_space;
                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_top_space);
                    if (findChildViewById != null) {
                        // The root is cast to ConstraintLayout, which throws ClassCastException if
                        // the layout's top element is another type.
                        return new ActivityGameMainBinding((ConstraintLayout) view, frameLayout, gameWebView2, progressBar, findChildViewById);
                    }
                }
            }
        }
        // Reached when any lookup returns null. The search stops at the first missing view, so
        // only that view is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
