/*
 * Implements ViewBinding over a LinearLayout root that getRoot returns; having no bind or inflate,
 * it is built through the constructor, which takes the root and eight TextViews and exposes only
 * rootView.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMicMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutMicMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
            @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
            @NonNull TextView tv8) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
