package com.galviza.func.match.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewChatTagBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tagText;

    /**
     * Root comes first and tagText second. getRoot returns the FrameLayout, not the text view.
     */
    public ViewChatTagBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView tagText) {
        this.rootView = root;
        this.tagText = tagText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
