package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSignInDialogBinding implements ViewBinding {
    @NonNull
    public final TextView dayText;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout rewardLayout;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final ConstraintLayout dialogLayout;

    /**
     * dayText, titleText and luckyDrawText are all TextViews, so positions alone decide which
     * field gets which view.
     */
    public FragmentSignInDialogBinding(@NonNull FrameLayout rootView,
                                       @NonNull ConstraintLayout dialogLayout,
                                       @NonNull LinearLayout rewardLayout, @NonNull View divider,
                                       @NonNull TextView dayText, @NonNull TextView titleText,
                                       @NonNull TextView luckyDrawText) {
        this.root = rootView;
        this.dialogLayout = dialogLayout;
        this.rewardLayout = rewardLayout;
        this.divider = divider;
        this.dayText = dayText;
        this.titleText = titleText;
        // The luckyDrawText argument is exposed as tipText.
        this.tipText = luckyDrawText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
