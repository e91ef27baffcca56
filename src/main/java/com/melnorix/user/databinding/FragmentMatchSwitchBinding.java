/*
 * Binds fragment_match_switch, a FrameLayout root holding two AppCompatImageView switches and a
 * progress FrameLayout. bind looks up switch_voice, switch_text and progress_fl in that order. It
 * then calls the constructor in a different order: progressFl, switchText, switchVoice.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentMatchSwitchBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView switchVoice;

    @NonNull
    public final AppCompatImageView switchText;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout progressFl;

    /**
     * switchText comes before switchVoice. Both are AppCompatImageViews, so a swapped call compiles and
     * wires the wrong icon.
     */
    public FragmentMatchSwitchBinding(@NonNull FrameLayout rootView,
                                      @NonNull FrameLayout progressFl, @NonNull AppCompatImageView switchText,
                                      @NonNull AppCompatImageView switchVoice) {
        // root and progressFl are both FrameLayouts. getRoot returns root.
        this.root = rootView;
        // progressFl holds the progress_fl child, a separate view from the root that is passed
        // first.
        this.progressFl = progressFl;
        this.switchText = switchText;
        this.switchVoice = switchVoice;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMatchSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater uses parent only for layout params, and the single
        // addView below keeps the view from being attached twice.
        View root = inflater.inflate(R.layout.fragment_match_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order here differs from the constructor's parameter order. Only the named
            // locals in the final call keep each view in its own field.
            id = R.id.switch_voice;
            AppCompatImageView switchVoice = ViewBindings.findChildViewById(rootView, id);
            if (switchVoice == null) {
                break missingId;
            }

            id = R.id.switch_text;
            AppCompatImageView switchText = ViewBindings.findChildViewById(rootView, id);
            if (switchText == null) {
                break missingId;
            }

            id = R.id.progress_fl;
            FrameLayout progressFl = ViewBindings.findChildViewById(rootView, id);
            if (progressFl == null) {
                break missingId;
            }

            // Arguments are matched by position after the cast root: progressFl, then switchText,
            // then switchVoice.
            return new FragmentMatchSwitchBinding((FrameLayout) rootView, progressFl, switchText,
                    switchVoice);
        }
        // id still holds whichever of switch_voice, switch_text or progress_fl failed, and its
        // resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
