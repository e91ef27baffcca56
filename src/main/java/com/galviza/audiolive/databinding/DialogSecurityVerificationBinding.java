package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the security verification dialog: two background views, a divider and one
 * text view.
 */
public final class DialogSecurityVerificationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View bgLeft;

    @NonNull
    public final View bgRight;

    @NonNull
    public final View dividerHorizontal;

    @NonNull
    public final TextView textView;

    /**
     * Three parameters are plain Views, so their order must follow the field names.
     */
    public DialogSecurityVerificationBinding(@NonNull FrameLayout rootView, @NonNull View bgLeft,
            @NonNull View bgRight, @NonNull View dividerHorizontal, @NonNull TextView textView) {
        this.rootView = rootView;
        this.bgLeft = bgLeft;
        this.bgRight = bgRight;
        this.dividerHorizontal = dividerHorizontal;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
