package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * tvNegative and tvPositive are both TextViews, separated by ivClose and viewButton.
 */
public final class DialogFragmentUpdateVersionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout viewButton;

    @NonNull
    public final TextView tvPositive;

    /**
     * The first text becomes tvMessage, the second tvNegative, and the last tvPositive. A swap
     * compiles but shows the wrong labels.
     */
    public DialogFragmentUpdateVersionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.tvMessage = textView;
        this.tvNegative = textView2;
        this.ivClose = imageView;
        this.viewButton = linearLayout;
        this.tvPositive = textView3;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
