package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps direct references to the sign section's views. Every field is final and is
 * set once by the constructor.
 */
public final class FragmentHomepageMeV3SignBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View divider;

    /**
     * Parameter order differs from field order. dayText, rewardText and tipText are all TextViews,
     * so swapping two of them still compiles and binds the wrong view.
     */
    public FragmentHomepageMeV3SignBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView title, @NonNull FrameLayout frameContainer, @NonNull View divider,
                                           @NonNull LinearLayout contentLayout, @NonNull RelativeLayout bottomLayout,
                                           @NonNull TextView dayText, @NonNull TextView rewardText, @NonNull TextView tipText) {
        // getRoot returns this same LinearLayout.
        this.root = rootView;
        this.title = title;
        this.frameContainer = frameContainer;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.dayText = dayText;
        this.rewardText = rewardText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
