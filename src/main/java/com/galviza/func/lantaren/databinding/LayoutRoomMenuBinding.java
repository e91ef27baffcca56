/*
 * Implements ViewBinding over a LinearLayout root; with no bind or inflate, it is built through
 * the constructor, which takes the root and three AppCompatTextViews and exposes only rootView.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutRoomMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutRoomMenuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView v1,
            @NonNull AppCompatTextView v2, @NonNull AppCompatTextView v3) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
