/*
 * Binds the dialog_game_play layout: a ConstraintLayout root with a game frame, a progress bar, a
 * top spacer and a GameWebView. bind looks up the four children in a fixed order and throws on the
 * first one absent, naming its id. The frame is exposed under two field names that hold the same
 * object.
 */
package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.webview.GameWebView;
import com.soldaren.melnorix.R;

public final class DialogGamePlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    /** The container under the name the stretch task reads. */
    @NonNull
    public final FrameLayout gameContainer;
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
     * The arguments are root, frame, web view, progress bar and spacer; bind passes them in that
     * order. The frame fills both container and gameContainer.
     */
    public DialogGamePlayBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull GameWebView gameWebView, @NonNull ProgressBar progressBar, @NonNull View view) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.gameContainer = frameLayout;
        this.webView = gameWebView;
        this.progressBar = progressBar;
        this.topSpace = view;
    }

    @NonNull
    public static DialogGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGamePlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_game_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGamePlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The frame's layout id is game_layer, while the fields are named container and
            // gameContainer.
            id = R.id.game_layer;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Each step sets id before its lookup so a failure reports the right view. For
            // example, if only the spacer is missing, id is R.id.view_top_space when the block is
            // left.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.view_top_space;
            View topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            // The web view is looked up last, so a layout missing both it and the progress bar
            // reports the progress bar.
            id = R.id.game_webview;
            GameWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The argument order here differs from the lookup order: webView comes before
            // progressBar and topSpace, to match the constructor.
            return new DialogGamePlayBinding((ConstraintLayout) rootView, container, webView,
                    progressBar, topSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
