package com.galviza.message.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Chat fragment views: a back button and a message list.
 */
public final class FragmentChatBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final RecyclerView messageList;

    /**
     * Arguments are root, back button, then message list. The root is the LinearLayout that
     * getRoot returns.
     */
    public FragmentChatBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView,
                        @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.backButton = appCompatImageView;
        this.messageList = recyclerView;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
