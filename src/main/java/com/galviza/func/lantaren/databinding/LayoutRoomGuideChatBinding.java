package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Guide overlay binding that exposes only its ConstraintLayout root, with no child view fields.
 */
public final class LayoutRoomGuideChatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutRoomGuideChatBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
