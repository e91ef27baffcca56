package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes doorList and root. Both references are fixed at construction.
 */
public final class FragmentMeDoorListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout doorList;

    public FragmentMeDoorListBinding(@NonNull LinearLayout rootView,
                                     @NonNull FrameLayout frameContainer) {
        this.root = frameContainer;
        this.doorList = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
