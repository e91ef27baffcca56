package com.melnorix.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout. getRoot hands back the ConstraintLayout passed first.
 */
public final class ActivityCpInviteSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView notFind;

    @NonNull
    public final TextView cpSpace;

    /**
     * Both image views and both text views share a type, so swapped arguments still compile. The
     * first image becomes arrow and the second iconView; the first text becomes notFind and the
     * second cpSpace.
     */
    public ActivityCpInviteSearchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayout linearLayout, @NonNull View divider, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.searchInput = editText;
        this.arrow = appCompatImageView;
        this.iconView = appCompatImageView2;
        this.llInfo = linearLayout;
        this.divider = divider;
        this.notFind = textView;
        this.cpSpace = textView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
