/*
 * Binds a FrameLayout root with one required child, the score_tv text view; bind returns a binding
 * with scoreTv set or throws naming score_tv.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutPkSeatScoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView scoreTv;

    public LayoutPkSeatScoreBinding(@NonNull FrameLayout rootView,
            @NonNull TextView scoreTv) {
        this.rootView = rootView;
        this.scoreTv = scoreTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPkSeatScoreBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup exists, so a break here always reports score_tv.
        missingId: {
            id = R.id.score_tv;
            TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
            if (scoreTv == null) {
                break missingId;
            }

            // Any root other than a FrameLayout fails this cast with ClassCastException.
            return new LayoutPkSeatScoreBinding((FrameLayout) rootView, scoreTv);
        }
        // getResourceName turns the id into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
