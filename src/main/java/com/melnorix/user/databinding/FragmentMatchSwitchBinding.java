package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMatchSwitchBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconOff;

    @NonNull
    public final AppCompatImageView iconOn;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout switchTrack;

    /**
     * iconOn comes before iconOff. Both are AppCompatImageViews, so a swapped call compiles and
     * wires the wrong icon.
     */
    public FragmentMatchSwitchBinding(@NonNull FrameLayout rootView,
                                      @NonNull FrameLayout switchTrack, @NonNull AppCompatImageView iconOn,
                                      @NonNull AppCompatImageView iconOff) {
        // root and switchTrack are both FrameLayouts. getRoot returns root.
        this.root = rootView;
        this.switchTrack = switchTrack;
        this.iconOn = iconOn;
        this.iconOff = iconOff;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
