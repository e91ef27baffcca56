/*
 * Wraps the ConstraintLayout root of layout_room_guide_chat with no child views to look up. The
 * single-argument inflate passes no parent and no attaching, and bind checks only that a root was
 * given before casting it.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldaren.melnorix.R;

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

    @NonNull
    public static LayoutRoomGuideChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRoomGuideChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_room_guide_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRoomGuideChatBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException carrying the text rootView,
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutRoomGuideChatBinding((ConstraintLayout) rootView);
    }
}
