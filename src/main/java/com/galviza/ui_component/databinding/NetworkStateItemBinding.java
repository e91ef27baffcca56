/*
 * Binds a layout whose FrameLayout root has three required children: a ProgressBar and two
 * TextViews. Callers pass an already inflated root to bind. bind looks the children up in a fixed
 * order and builds the holder only when all of them are found. Otherwise it throws with the
 * resource name of the missing one.
 */
package com.galviza.ui_component.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class NetworkStateItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView retryButton;

    @NonNull
    public final TextView noMoreText;

    public NetworkStateItemBinding(@NonNull FrameLayout rootFrame, @NonNull ProgressBar progressBar, @NonNull TextView retryButton, @NonNull TextView noMoreText) {
        this.rootFrame = rootFrame;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.noMoreText = noMoreText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static NetworkStateItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so the error path reports the earliest missing child in the
        // order progress_bar, retry_button, tv_no_more.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.retry_button;
            TextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // The view with id tv_no_more becomes the noMoreText field.
            id = R.id.tv_no_more;
            TextView noMoreText = ViewBindings.findChildViewById(rootView, id);
            if (noMoreText == null) {
                break missingId;
            }

            // The root must be a FrameLayout or the cast throws ClassCastException.
            return new NetworkStateItemBinding((FrameLayout) rootView, progressBar, retryButton,
                    noMoreText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
