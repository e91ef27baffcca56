/*
 * Holds a FrameLayout root and a total-count text view; there is no bind or inflate, so callers
 * build it with the constructor from views they already have, and getRoot returns the FrameLayout.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutMsgRedPacketBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvTotalCount;

    public LayoutMsgRedPacketBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView tvTotalCount) {
        this.rootView = rootView;
        this.tvTotalCount = tvTotalCount;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
